/*
 * Base activity that inflates a view binding supplied by the subclass, sets it as the content
 * view, styles the status bar with ImmersionBar, wires an optional shared title bar and then calls
 * initData. The title bar views are looked up only when the layout contains rlTitleBarLayout.
 * Clicks on its back icon and end title come back through onClick and go to the overridable onBack
 * and doClickTitleBarEndTitle hooks.
 */
package com.teldedor.zhuguanyaoshi.view.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.teldedor.zhuguanyaoshi.R

public abstract class BaseActivity<VB : ViewBinding>:AppCompatActivity(),View.OnClickListener {

    /**
     * view binding
     */
    lateinit var binding: VB
    val viewBinding: VB get() = binding

    private lateinit var ivTitleBarBack: ImageView
    private lateinit var tvTitleBarTitle: TextView
    protected lateinit var tvTitleBarEndTitle: TextView
    private lateinit var viewTitleBarBottomLine: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and the title bar lookup, which both read
        // binding.root. initData runs last, so subclasses can already use binding and the title
        // bar in it.
        binding = setLayoutViewBinding()
        setContentView(binding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)   //状态栏字体足够亮，指定字体颜色  android 6.0以下 就是暗色 其他版本就是黑色      不指定的话默认 亮色 即 黑色
            .init();
        initCommonTitleBar()
        initData()
    }

    private fun initCommonTitleBar() {
        val rlTitleBarLayout: RelativeLayout? = binding.root.findViewById(R.id.rlTitleBarLayout)
        // Without rlTitleBarLayout in the layout, these lateinit views stay unassigned, and
        // calling initTitleBar then throws UninitializedPropertyAccessException.
        if (rlTitleBarLayout != null) {
            ivTitleBarBack = rlTitleBarLayout.findViewById(R.id.ivTitleBarBack)
            ivTitleBarBack.setOnClickListener(this)
            tvTitleBarTitle = rlTitleBarLayout.findViewById(R.id.tvTitleBarTitle)
            tvTitleBarEndTitle = rlTitleBarLayout.findViewById(R.id.tvTitleBarEndTitle)
            tvTitleBarEndTitle.setOnClickListener(this)
            viewTitleBarBottomLine = rlTitleBarLayout.findViewById(R.id.viewTitleBarBottomLine)
        }
    }

    open fun initTitleBar(title: String, isShowBack: Boolean, isShowBottomLine: Boolean) {
        initTitleBar(title, isShowBack, isShowBottomLine, null)
    }

    /**
     * 自定义的TItleBar 可用
     */
    open fun initTitleBar(title: String, isShowBack: Boolean, isShowBottomLine: Boolean, endTitle: String?) {
        tvTitleBarTitle.text = title
        viewTitleBarBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
        ivTitleBarBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
        // A null endTitle leaves the end title's text and visibility as they were.
        if (endTitle != null) {
            tvTitleBarEndTitle.text = endTitle
            tvTitleBarEndTitle.visibility = View.VISIBLE
        }
    }
    /**
     * 设置状态栏颜色及字体深浅
     */
    open fun setStatusBar(statusBarColor: Int, isStatusBarDarkFont: Boolean) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(isStatusBarDarkFont)   //状态栏字体足够亮，指定字体颜色  android 6.0以下 就是暗色 其他版本就是黑色      不指定的话默认 亮色 即 黑色
            .init();
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ivTitleBarBack -> {onBack()}
            R.id.tvTitleBarEndTitle -> {doClickTitleBarEndTitle()}
            else -> {}
        }
    }

    open fun doClickTitleBarEndTitle() {

    }

    /**
     * The default does nothing, so the back icon has an effect only when a subclass overrides
     * this.
     */
    open fun onBack() {

    }

    abstract fun setLayoutViewBinding(): VB

    abstract fun initData()

}
