package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyOrderBinding
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.adapter.MyOrderListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.trello.rxlifecycle4.android.ActivityEvent

class MyOrderActivity : BaseActivity() {

    internal var adapter: MyOrderListAdapter? = null

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                getOrderList()
            }
        }

    private val titles: ArrayList<String> = arrayListOf("全部", "待支付", "已支付")

    //默认显示全部订单
    internal var defaultOrderType = TYPE_ORDER_ALL

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initTab()
        initRecyclerView()
    }

    /**
     * 初始化Tab
     */
    private fun initTab() {
        titles.forEach { title ->
            binding.tab.addTab(
                binding.tab.newTab().setText(title)
            )
        }

        binding.tab.addOnTabSelectedListener(MyOrderActivityInitTabClosure2(this))
    }

    internal fun setListData(result: String) {
        val listOrder = GsonProvider.GSON.fromJson<List<OrderBean>>(
            result,
            MyOrderActivitySetListDataListOrderClosure1x1x1().type
        ) as ArrayList<OrderBean>
        listOrder.forEach {
            if (TextUtils.equals(it.state, "0")) {
                it.isCanPayment = true
            }
        }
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
        adapter = MyOrderListAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter?.addChildClickViewIds(R.id.tv_payment, R.id.tv_cancel_order)
        adapter?.setOnItemChildClickListener(MyOrderActivityInitRecyclerViewClosure(this))
        //获取列表数据
        getOrderList()
    }

    internal fun paymentOrder(order: OrderBean) {
        QRCodePayActivityIntentBuilder.start(
            this@MyOrderActivity,
            activityResultLauncher, order.orderNumber,
            order.categoryId
        )
    }

    /**
     * 获取列表数据
     */
    internal fun getOrderList() {
        RetrofitServiceFactory.instance
            .queryUserOrder("queryUserOrder").compose(
                RxSchedulerHelper.activityIoMain(
                    this@MyOrderActivity,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(MyOrderActivityGetOrderListClosure(this))
    }

    internal fun cancelOrder(order: OrderBean) {
        AlertDialog.Builder(this)
            .setMessage("是否取消订单？")
            .setPositiveButton("取消", MyOrderActivityCancelOrderClosure2)
            .setNegativeButton("确定", MyOrderActivityCancelOrderClosure(this, order))
            .show()
    }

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
