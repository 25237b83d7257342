/*
 * Shows a course introduction supplied as an HTML string in a WebView. newInstance stores the text
 * in the fragment arguments, and initData reads it back, enables JavaScript and loads it with an
 * image-resizing script prepended. Without arguments initData does nothing, so the fragment must
 * be created through newInstance.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.teldedor.zhuguanyaoshi.databinding.FragmentCourseIntroduceBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseFragment

class CourseIntroduceFragment : BaseFragment<FragmentCourseIntroduceBinding>() {

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseIntroduceBinding {
        return FragmentCourseIntroduceBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        arguments?.let {
            val courseIntroduceHtmlText = it.getString(KEY_COURSE_INTRODUCE_HTML_TEXT)
            val webSetting = binding.webViewCourseIntroduce.settings
            // JavaScript must be enabled, or the prepended onload script that resizes images would
            // never run.
            webSetting.javaScriptEnabled = true

            // The prepended script scales every image to the page width once loaded
            binding.webViewCourseIntroduce.loadDataWithBaseURL(
                null,
                "<script type='text/javascript'> window.onload = function() {var \$img = document.getElementsByTagName('img');"
                        + "for(var p in  \$img){\$img[p].style.width = '100%'; \$img[p].style.height ='auto'}}</script>"
                        + courseIntroduceHtmlText,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    companion object {
        /**
         * Argument key that newInstance writes and initData reads; the two must stay identical.
         */
        private const val KEY_COURSE_INTRODUCE_HTML_TEXT = "courseIntroduceHtmlText"

        /**
         * Factory that wraps the HTML text in a new Bundle, so each instance carries its own
         * content across recreation.
         */
        fun newInstance(courseIntroduceHtmlText: String) =
            CourseIntroduceFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_COURSE_INTRODUCE_HTML_TEXT, courseIntroduceHtmlText)
                }
            }
    }
}
