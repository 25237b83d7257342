/*
 * Creates an order on the server and passes the returned order to the caller's listener. On
 * failure it shows a toast with the error message instead, and the listener is not called. The
 * order kind is chosen from the calling activity, and the sku is passed through unchanged.
 */
package com.teldedor.zhuguanyaoshi.view.helper;

import android.app.Activity;

import com.teldedor.zhuguanyaoshi.network.HttpManager;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.ToastUtilsKt;
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity;

/**
 * 生成订单
 */
public class OrderHelper {

    public interface IOrderListener {
        void onGenerateOrderSuccess(OrderBean order);
    }

    /**
     * 生成订单，会员中心为会员订单（sku为会员选项id），其余为课程订单（sku为课程sku）
     */
    public static void create(Activity activity, IOrderListener listener, String sku) {
        // Only a MemberCenterActivity, or a subclass of it, yields "vip"; any other activity
        // yields "course".
        String kind = activity instanceof MemberCenterActivity ? "vip" : "course";
        HttpManager.getInstance().createOrder(new BaseObserver<BaseBean<OrderBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderBean> data) {
                listener.onGenerateOrderSuccess(data.getData());
            }

            @Override
            public void onFail(HandleHttpException.ResponseException e) {
                ToastUtilsKt.toast("生成订单失败：" + e.getMsg());
            }
        }, kind, sku);
    }
}
