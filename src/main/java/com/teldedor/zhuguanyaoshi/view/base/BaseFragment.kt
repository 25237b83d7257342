/*
 * Base fragment that creates its view binding in onCreateView, wires an optional title bar with a
 * back icon, calls initData and returns the binding root. The binding exists only between
 * onCreateView and onDestroyView, and the binding getter throws a NullPointerException outside
 * that window.
 */
package com.teldedor.zhuguanyaoshi.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.teldedor.zhuguanyaoshi.R

abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    private var _binding: VB? = null
    //提供给子类去使用viewbinding的关键
    val binding: VB get() = _binding!!//私有化访问通过一个公共访问 用val即不能修改对象的地址

    private lateinit var ivTitleBarBack: ImageView
    private lateinit var tvTitleBarTitle: TextView
    private lateinit var viewTitleBarBottomLine: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //viewbinding 初始化
        _binding = setLayoutViewBinding(inflater, container)

        // Both run before the view is returned, so initData executes before onViewCreated and
        // before the view is added to its container.
        initTitleBar()
        initData()

        return binding.root
    }


    private fun initTitleBar() {
        val rlTitleBarLayout: RelativeLayout? = binding.root.findViewById(R.id.rlTitleBarLayout)
        if (rlTitleBarLayout != null) {
            // The views are found from the root rather than from rlTitleBarLayout. If the layout
            // lacks that bar, they stay unassigned, and initTitleBar(title, ...) throws
            // UninitializedPropertyAccessException.
            ivTitleBarBack = binding.root.findViewById(R.id.ivTitleBarBack)
            ivTitleBarBack.setOnClickListener(this)
            tvTitleBarTitle = binding.root.findViewById(R.id.tvTitleBarTitle)
            viewTitleBarBottomLine = binding.root.findViewById(R.id.viewTitleBarBottomLine)
        }
    }

    open fun initTitleBar(title: String, isShowBack: Boolean, isShowBottomLine: Boolean) {
        tvTitleBarTitle.text = title
        viewTitleBarBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
        ivTitleBarBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivTitleBarBack -> {
                onBack()
            }
        }
    }

    open fun onBack() {}

    override fun onDestroyView() {
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // instance remains, for instance on the back stack.
        super.onDestroyView()
        //viewBinding 销毁
        _binding = null
    }

    /**
     * 设置viewBinding
     */
    abstract fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * 子类在初始化的时候就考虑数据，处理数据的逻辑写在initData中方便管理
     */
    abstract fun initData()
}
