/*
 * Abstract base for subject-picker actions: it keeps a Context for subclasses, and its three
 * action methods do nothing unless a subclass overrides them.
 */
package com.teldedor.zhuguanyaoshi.view.helper;

import android.content.Context;

/**
 * 首页科目弹窗的操作
 */
public abstract class ChooseKeMuHelper {

    protected Context context;

    public ChooseKeMuHelper(Context context) {
        this.context = context;
    }

    //更多：选择更多二级科目
    public void selectedMoreSecondKeMu(){}
    //切换一级科目
    public void switchFirstKeMu(){}
    //选中第index个二级科目
    public void switchSecondKeMuSelected(int index){}
}
