package com.teldedor.zhuguanyaoshi.view.activity

import androidx.viewpager.widget.ViewPager

import com.omes.scorpion.OmasStub

// Method bodies are dispatched to OmasStub by index; the paging state below is kept for them.
class AnswerQuestionActivityInitViewPagerClosure internal constructor(private val activity: AnswerQuestionActivity) :
    ViewPager.OnPageChangeListener {
    private var isLastPage: Boolean = false
    private var isDragPage: Boolean = false
    private var isFirstPage: Boolean = false
    private var isShowFlag: Boolean = true
    private var mCurrentPage = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        OmasStub.omasVoid(679, arrayOf<Any?>(this, position, positionOffset, positionOffsetPixels))
    }

    override fun onPageScrollStateChanged(state: Int) {
        OmasStub.omasVoid(678, arrayOf<Any?>(this, state))
    }

    override fun onPageSelected(position: Int) {
        OmasStub.omasVoid(680, arrayOf<Any?>(this, position))
    }
}
