/*
 * Feedback screen for a question's explanation. It adds one checkable row for each fixed problem
 * option, and row clicks toggle entries in listSelectedOptions. The submit button joins the picked
 * options with the typed text and sends them with the question id taken from the intent. The
 * submit observer closes the screen on success.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import android.widget.TextView

import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityAnswerResolveFeedbackBinding
import com.teldedor.zhuguanyaoshi.network.DataManager
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 *
 *
 * Description: 答案解析反馈页面
 */
class AnswerResolveFeedBackActivity : BaseActivity<ActivityAnswerResolveFeedbackBinding>() {

    // 所有的选项列表
    private val options = ArrayList<String>(listOf("答案有问题",
        "答案与解析不相符",
        "有错别字",
        "选项有问题",
        "其他"))

    // 当前已经被选中的选项列表
    internal val listSelectedOptions = ArrayList<String>()

    /**
     * The id is read as an Int extra, so when it is missing the value 0 is sent as "0".
     */
    companion object {
        const val KEY_QUESTION_ID = "questionId"
    }


    override fun setLayoutViewBinding(): ActivityAnswerResolveFeedbackBinding {
        return ActivityAnswerResolveFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initTitleBar("答案解析反馈", true, true)
        initOptions()
        binding.btnAnswerResolveFeedbackSubmit.setOnClickListener(this)
    }

    override fun onBack() {
        finish()
    }

    override fun onClick(v: View) {
        // Only the submit button is handled here; any other view id goes to the base class.
        if (v.id == R.id.btnAnswerResolveFeedbackSubmit) submitFeedback() else super.onClick(v)
    }





    /**
     * 初始化选项
     */
    private fun initOptions() {
        for (option in options) {
            // attachToRoot is false so each row can be added explicitly below; the cast relies on
            // the platform layout's root being a TextView.
            val optionTitle = layoutInflater.inflate(android.R.layout.simple_list_item_multiple_choice,
                binding.llAnswerResolveFeedbackOptions, false) as TextView
            optionTitle.text = option
            optionTitle.setOnClickListener(AnswerResolveFeedBackActivityInitOptionsClosure(this, option, optionTitle))
            binding.llAnswerResolveFeedbackOptions.addView(optionTitle)
        }
    }

    /**
     * 提交反馈
     *
     */
    private fun submitFeedback() {
        // With no option picked, the method stops here with a toast, even if text was typed.
        if (listSelectedOptions.isEmpty()) {
            toast("请选择要反馈的问题")
            return
        }
        // 反馈内容：所选问题及补充描述，附带所反馈的试题id
        val content = listSelectedOptions.joinToString("、") + "：" + binding.etAnswerResolveFeedbackContent.text.toString()
        // For example, the options 有错别字 and 其他 with the text abc give the content 有错别字、其他：abc.
        DataManager.instance.submitFeedback(intent.getIntExtra(KEY_QUESTION_ID, 0).toString(), content)
            .subscribe(AnswerResolveFeedBackActivitySubmitFeedbackClosure(this))
    }
}
