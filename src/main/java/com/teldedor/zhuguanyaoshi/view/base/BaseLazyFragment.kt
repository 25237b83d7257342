/*
 * Defers loading to lazyLoad, which runs once on this instance's first onResume; initData is left
 * empty for subclasses.
 */
package com.teldedor.zhuguanyaoshi.view.base

import androidx.viewbinding.ViewBinding

abstract class BaseLazyFragment<VB : ViewBinding> : BaseFragment<VB>(){

    /**
     * 是否第一次加载数据
     */
    private var firstLoadData = true

    override fun onResume() {
        super.onResume()

        if (firstLoadData) {
            lazyLoad()

            firstLoadData = false
        }
    }

    override fun initData() {}

    abstract fun lazyLoad()
}
