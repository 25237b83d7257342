/*
 * Shows an order handed in by skipToWaitToPaymentOrderPage and pays it through Alipay or WeChat.
 * initData wires the listeners, refreshes the user's VIP info and copies the order fields into the
 * views. The radio group sets defaultPaymentType, and the pay button dispatches on that value.
 * Both paths first ask the server for pay info by order number, and their callbacks call
 * performAliPayment or performWeiXinPayment. Alipay pays on a worker thread and posts its raw
 * result to handler, which sets a result and finishes only on success. WeChat sets the result and
 * finishes as soon as the request is sent.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.teldedor.zhuguanyaoshi.QuestionApplication
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.common.utils.LogUtil
import com.teldedor.zhuguanyaoshi.common.utils.PayResult
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.constant.Constant.*
import com.teldedor.zhuguanyaoshi.databinding.ActivityWaitToPaymentOrderBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.json.JSONException
import org.json.JSONObject

/**
 * 等待订单支付界面
 */
class WaitToPaymentOrderActivity : BaseActivity<ActivityWaitToPaymentOrderBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * 订单实体类
     */
    private var order: OrderBean? = null

    /**
     * 默认订单类型
     */
    private var defaultOrderType = 2

    /**
     * 默认支付方式
     */
    private var defaultPaymentType = PAYMENT_WAY_ALIPAY_WEB_ORDER

    /**
     * Order number sent with both pay-info requests. It stays empty without an order extra, but in
     * that case both pay methods return early because order is null.
     */
    private var orderNo = ""

    /**
     * 判断支付宝支付后的结果
     */
    @SuppressLint("HandlerLeak")
    internal val handler: Handler = object : Handler() {
        // Receives the message posted by the Alipay worker thread. Every finished pay call is
        // posted with what equal to ORDER_PAYMENT_STATUS_SUCCESS, so the real outcome must be read
        // from resultStatus.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ORDER_PAYMENT_STATUS_SUCCESS -> {
                    val payResult = PayResult(msg.obj as String)
                    val resultStatus = payResult.resultStatus
                    // Only a status equal to the success constant closes the page. Any other
                    // status shows the SDK's result text, and the page stays open for another
                    // attempt.
                    if (TextUtils.equals(resultStatus, PAYMENT_DETERMINE_RESULT_OPERATION_SUCCESS)) {
                        // 交易成功后回调
                        intent.putExtra(KEY_ORDER_PAYMENT_RESULT_FLAG, ORDER_PAYMENT_STATUS_SUCCESS)
                        // The flag goes on the intent that launched this page, and
                        // WAITTOPAIDORDER_REQUEST_CODE is returned as the result code to the
                        // caller's launcher.
                        setResult(WAITTOPAIDORDER_REQUEST_CODE, intent)
                        // 支付完成后关闭界面
                        finish()
                    } else {
                        Utils.showToast(QuestionApplication.getInstance(), payResult.result)
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached before the order is read. The user-info request is started here and
     * its reply is handled elsewhere, so the order fields fill in without waiting for it.
     */
    override fun initData() {
        initListener()
        // 加载用户信息
        loadUserInfo()
        // 设置初始值
        order = intent.getParcelableExtra(KEY_ORDER_BEAN_DATA)
        // Without an order extra, the views keep their layout text and orderNo stays empty.
        if (order != null) {
            // The order type falls back to 2 when the caller did not pass it.
            defaultOrderType = intent.getIntExtra(KEY_ORDER_TYPE, 2)
            viewBinding.orderNo.text = order!!.no
            viewBinding.orderDescribe.text = order!!.describe
            viewBinding.totalPrice.text = order!!.totalPriceString
            viewBinding.paidPrice.text = order!!.paidPriceString
            // The paid price fills two views, the line price and the total on the pay bar.
            viewBinding.paidPriceTotal.text = order!!.paidPriceString
            orderNo = order!!.no
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBack()
            R.id.pay_btn -> performPay()
        }
    }

    /**
     * Either choice enables and restyles the pay button and records the method. Checks of any
     * other id change nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.wx_payment -> {
                viewBinding.payBtn.isEnabled = true
                viewBinding.payBtn.background = ContextCompat.getDrawable(QuestionApplication.getInstance(), R.drawable.shape_4)
                viewBinding.payBtn.setTextColor(ContextCompat.getColor(QuestionApplication.getInstance(), R.color.white))
                defaultPaymentType = PAYMENT_WAY_WEIXIN_ORDER
            }
            R.id.alipay_payment -> {
                viewBinding.payBtn.isEnabled = true
                viewBinding.payBtn.background = ContextCompat.getDrawable(QuestionApplication.getInstance(), R.drawable.shape_4)
                viewBinding.payBtn.setTextColor(ContextCompat.getColor(QuestionApplication.getInstance(), R.color.white))
                defaultPaymentType = PAYMENT_WAY_ALIPAY_WEB_ORDER
            }
        }
    }

    override fun onBack() = finish()

    override fun setLayoutViewBinding(): ActivityWaitToPaymentOrderBinding {
        return ActivityWaitToPaymentOrderBinding.inflate(layoutInflater)
    }

    /**
     * 加载用户信息
     */
    internal fun loadUserInfo() = HttpManager().getUserInfo(WaitToPaymentOrderActivityLoadUserInfoClosure())


    /**
     * Since defaultPaymentType starts as the Alipay constant, a tap before any radio change takes
     * the Alipay path.
     */
    private fun performPay() {
        if (PAYMENT_WAY_WEIXIN_ORDER == defaultPaymentType) {
            doWeiXinPay()
        } else if (PAYMENT_WAY_ALIPAY_WEB_ORDER == defaultPaymentType) {
            doZhiFuBaoPay()
        }
    }

    /**
     * 支付宝下单
     */
    private fun doZhiFuBaoPay() {
        // order is only checked for presence here. The request itself uses orderNo, which initData
        // copied.
        order?.let {
            HttpManager().getAlipayOrderInfo(WaitToPaymentOrderActivityDoZhiFuBaoPayInlinedLetLambda1(this), orderNo)
        }
    }

    /**
     * 微信下单
     */
    private fun doWeiXinPay() {
        order?.let {
            // 请求fb指回接口获取orderinfo
            HttpManager().getWeixPayOrderInfo(WaitToPaymentOrderActivityDoWeiXinPayInlinedLetLambda1(this), orderNo)
        }
    }

    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread and returns its
     * result through handler.
     */
    private fun payByAlipay(orderInfo: String) {
        val thread = Thread(WaitToPaymentOrderActivityPayByAlipayAlipayRunnableClosure(this, orderInfo))
        thread.start()
    }

    /**
     * Builds a WeChat PayReq from the server's JSON and registers the app id with the SDK first.
     */
    internal fun performWeiXinPayment(jsonObject: JSONObject) {
        val appId = jsonObject.optString("appId")
        // 将appid配置到微信sdk中
        val api: IWXAPI = WXAPIFactory.createWXAPI(QuestionApplication.getInstance(), appId)
        api.registerApp(appId)
        // The installed WeChat must report an API level of at least PAY_SUPPORTED_SDK_INT.
        // Otherwise a toast appears and the page stays open.
        if (api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT) {
            try {
                // 传递服务器返回的支付信息
                val payReq = PayReq()
                // The keys must match the server exactly, lowercase partnerid and prepayid
                // included. getString throws on any missing key, which skips sending and
                // finishing.
                payReq.appId = jsonObject.getString("appId")
                payReq.partnerId = jsonObject.getString("partnerid")
                payReq.prepayId = jsonObject.getString("prepayid")
                payReq.nonceStr = jsonObject.getString("nonceStr")
                payReq.packageValue = jsonObject.getString("packageValue")
                payReq.timeStamp = jsonObject.getString("timeStamp")
                payReq.sign = jsonObject.getString("paySign")
                // 结束本页面并传递给fb页面
                val intent = Intent()
                // The result extra carries the prepay id, not the success flag that the Alipay
                // path returns. It is set before sendReq so that it is in place when finish()
                // returns to the caller.
                intent.putExtra(KEY_ORDER_PAYMENT_RESULT_FLAG, payReq.prepayId)
                setResult(WAITTOPAIDORDER_REQUEST_CODE, intent)
                // 支付完成后关闭界面，到fb指定页面，查看微信支付结果
                api.sendReq(payReq)
                finish()
            } catch (e: JSONException) {
                LogUtil.e("errorjson", "errorjson.toString")
            }
        } else {
            Utils.showToast(QuestionApplication.getInstance(), getString(R.string.alipay_way_error))
        }
    }

    /**
     * Only the orderInfo string is read. If it is missing, the error is logged and no payment
     * starts.
     */
    internal fun performAliPayment(jsonData: JSONObject) {
        try {
            // 传递服务器返回的支付信息
            val orderInfo = jsonData.getString("orderInfo")
            payByAlipay(orderInfo)
        } catch (e: JSONException) {
            LogUtil.e("errorjson", "errorjson.toString")
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // This activity handles both clicks and radio changes, through onClick and
        // onCheckedChanged.
        viewBinding.back.setOnClickListener(this)
        viewBinding.payBtn.setOnClickListener(this)
        viewBinding.paymentWay.setOnCheckedChangeListener(this)
    }

    companion object {
        /**
         * 订单实体类启动WaitToPaymentOrderActivity key
         */
        const val KEY_ORDER_BEAN_DATA = "orderData"

        /**
         * 订单类型启动WaitToPaymentOrderActivity key
         */
        const val KEY_ORDER_TYPE = "orderType"

        /**
         * 订单最终的支付类型 {访问：
         * [com.teldedor.zhuguanyaoshi.constant.Constant]ORDER_PAYMENT_STATUS_SUCCESS
         */
        const val KEY_ORDER_PAYMENT_RESULT_FLAG = "orderPaymentResultFlag"

        /**
         * 前往代付款订单页面
         */
        fun skipToWaitToPaymentOrderPage(activityResultLauncher: ActivityResultLauncher<Intent>, c: Context, orderType: Int, orderBean: OrderBean) {
            // The OrderBean travels as an extra that initData reads back with getParcelableExtra.
            val intent = Intent(c, WaitToPaymentOrderActivity::class.java)
            intent.putExtra(KEY_ORDER_TYPE, orderType)
            intent.putExtra(KEY_ORDER_BEAN_DATA, orderBean)
            // The page is started through the caller's launcher, so the caller receives the result
            // set by handler or performWeiXinPayment.
            activityResultLauncher.launch(intent)
        }
    }
}
