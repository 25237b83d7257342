/*
 * Shows the user's orders in a list filtered by three tabs: all, awaiting payment and paid.
 * getOrderList is called on start, on each tab selection, after a cancellation succeeds, and when
 * the payment screen returns the matching result code. Its observer decompresses the server
 * response and hands the JSON to setListData, which marks unpaid orders payable and filters them
 * by defaultOrderType for the adapter. Row buttons reach paymentOrder or cancelOrder through a
 * child-click listener. The tab listener and the observers are separate classes that hold this
 * activity and write its internal fields, so those fields stay internal.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.constant.Constant
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyOrderBinding
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.adapter.MyOrderListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class MyOrderActivity : BaseActivity<ActivityMyOrderBinding>() {

    internal var adapter: MyOrderListAdapter? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity is started. The list reloads only when the returned result code equals
     * Constant.WAITTOPAIDORDER_REQUEST_CODE; any other result leaves it unchanged.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Constant.WAITTOPAIDORDER_REQUEST_CODE) {
                getOrderList()
            }
        }

    /**
     * The order matters: the tab listener turns positions 0, 1 and 2 into the type constants -1, 0
     * and 1.
     */
    private val titles: ArrayList<String> = arrayListOf("全部", "待支付", "已支付")

    //默认显示全部订单
    internal var defaultOrderType = TYPE_ORDER_ALL

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initTitleBar("我的订单", true, true)
        initTab()
        initRecyclerView()
    }

    /**
     * 初始化Tab
     */
    private fun initTab() {
        titles.forEach { title ->
            binding.tlMyOrder.addTab(
                binding.tlMyOrder.newTab().setText(title)
            )
        }

        binding.tlMyOrder.addOnTabSelectedListener(MyOrderActivityInitTabClosure2(this))
    }

    /**
     * The full list is parsed on every call and filtered in memory, not fetched per tab. Example:
     * states "0", "1", "0" give three rows under all, the two "0" orders under awaiting payment,
     * and the single "1" under paid. A null or any other state counts as paid.
     */
    internal fun setListData(result: String) {
        val listOrder = Gson().fromJson<List<OrderBean>>(
            result,
            MyOrderActivitySetListDataListOrderClosure1x1x1().type
        )
        // The flag is set before filtering, so payable orders carry it on the all tab as well as
        // the awaiting-payment tab.
        listOrder.forEach {
            if (TextUtils.equals(it.state, "0")) {
                it.isCanPayment = true
            }
        }
        // A defaultOrderType outside the three constants matches no branch and leaves the
        // adapter's rows as they were.
        when (defaultOrderType) {
            //查询全部
            TYPE_ORDER_ALL -> {
                adapter?.setList(listOrder)
            }

            //查询待支付
            TYPE_ORDER_NO_PAYMENT -> {
                //筛选数据
                val waitPaidList = listOrder.filter {
                    TextUtils.equals(
                        it.state,
                        "0"
                    )
                }
                adapter?.setList(waitPaidList)
            }

            //查询已支付
            TYPE_ORDER_PAYMENT -> {
                //筛选数据
                val paidList = listOrder.filter {
                    !TextUtils.equals(
                        it.state,
                        "0"
                    )
                }
                adapter?.setList(paidList)
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // The adapter must exist before getOrderList's response arrives, because setListData
        // writes through a safe call and would silently drop the data.
        adapter = MyOrderListAdapter(R.layout.item_my_order_list)
        binding.rvMyOrder.layoutManager = LinearLayoutManager(this)
        binding.rvMyOrder.adapter = adapter
        // With no animator, replacing the whole list on a tab switch redraws at once.
        binding.rvMyOrder.itemAnimator = null
        // Only clicks on these two view ids are delivered to the child-click listener; taps
        // elsewhere in a row do nothing.
        adapter?.addChildClickViewIds(R.id.btnItemOrderListPayment, R.id.btnItemOrderListCancel)
        adapter?.setOnItemChildClickListener(MyOrderActivityInitRecyclerViewClosure(this))
        //获取列表数据
        getOrderList()
    }

    internal fun paymentOrder(order: OrderBean) {
        // The launcher is handed over so the payment screen's result comes back through
        // activityResultLauncher and can trigger a reload.
        WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(
            activityResultLauncher,
            this@MyOrderActivity,
            order.type, order
        )
    }

    /**
     * 获取列表数据
     */
    internal fun getOrderList() {
        NetworkRequestUtils.getInstance().relationActivity(this).getService(APIService::class.java)
            .queryUserOrder("queryUserOrder").compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    MyOrderActivityGetOrderListClosure(this)
                )
            )
    }

    /**
     * The cancel request is sent only by the negative button, labelled "确定". The positive button,
     * labelled "取消", just closes the dialog.
     */
    internal fun cancelOrder(order: OrderBean) {
        AlertDialog.Builder(this)
            .setMessage("是否取消订单？")
            .setPositiveButton("取消", MyOrderActivityCancelOrderClosure2)
            .setNegativeButton("确定", MyOrderActivityCancelOrderClosure(this, order))
            .show()
    }

    /**
     * The values must stay -1, 0 and 1, because the tab listener computes them as tab position
     * minus one.
     */
    companion object {
        private const val TYPE_ORDER_ALL = -1
        private const val TYPE_ORDER_NO_PAYMENT = 0
        private const val TYPE_ORDER_PAYMENT = 1
    }

    override fun setLayoutViewBinding(): ActivityMyOrderBinding {
        return ActivityMyOrderBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }
}
