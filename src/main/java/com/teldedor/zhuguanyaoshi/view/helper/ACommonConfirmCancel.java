/*
 * Abstract callback whose confirm and cancel hooks default to doing nothing.
 */
package com.teldedor.zhuguanyaoshi.view.helper;

public abstract class ACommonConfirmCancel {
    //确定点击事件
    public void onConfirm(){}
    //取消点击事件
    public void onCancel(){}
}
