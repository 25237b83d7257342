package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.databinding.ActivityAnswerResolveFeedbackBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 *
 *
 * Description: 答案解析反馈页面
 */
class AnswerResolveFeedBackActivity : BaseActivity() {

    // 所有的选项列表
    private val options = ArrayList<String>(listOf("答案有问题",
        "答案与解析不相符",
        "有错别字",
        "选项有问题",
        "其他"))

    // 当前已经被选中的选项列表
    internal val listSelectedOptions = ArrayList<String>()


    override fun setLayoutViewBinding(): ActivityAnswerResolveFeedbackBinding {
        return OmasStub.omasObject(777, arrayOf<Any?>(this)) as ActivityAnswerResolveFeedbackBinding
    }

    override fun initData() {
        OmasStub.omasVoid(773, arrayOf<Any?>(this))
    }

    override fun onBack() {
        OmasStub.omasVoid(774, arrayOf<Any?>(this))
    }

    override fun onClick(v: View?) {
        OmasStub.omasVoid(775, arrayOf<Any?>(this, v))
    }





    /**
     * 初始化选项
     */
    private fun initOptions() {
        OmasStub.omasVoid(771, arrayOf<Any?>(this))
    }

    /**
     * 提交反馈
     *
     */
    private fun submitFeedback() {
        OmasStub.omasVoid(772, arrayOf<Any?>(this))
    }
}
