/*
 * Page listener for the question pager. onPageSelected records the position and whether it is the
 * first or last page, then refreshes the collection button. While the user drags, onPageScrolled
 * uses those flags to catch a swipe past either end. isShowFlag makes that fire once per gesture
 * until the scroll goes idle.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import androidx.viewpager.widget.ViewPager

import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.fragment.AnswerQuestionFragment

class AnswerQuestionActivityInitViewPagerClosure internal constructor(private val activity: AnswerQuestionActivity) :
    ViewPager.OnPageChangeListener {
    private var isLastPage: Boolean = false
    private var isDragPage: Boolean = false
    private var isFirstPage: Boolean = false
    /**
     * Cleared once a swipe past either end has fired, and set again when the scroll state returns
     * to idle.
     */
    private var isShowFlag: Boolean = true
    private var mCurrentPage = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //第一题继续右滑、最后一题继续左滑
        if (isDragPage && positionOffsetPixels == 0 && isShowFlag) {
            if (isLastPage) {
                isShowFlag = false
                activity.skipToExamResultPage()
            } else if (isFirstPage) {
                isShowFlag = false
                toast("已经是第一题了")
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only the dragging state counts, so settling scrolls do not trigger the end-of-list
        // actions.
        isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isShowFlag = true
        }
    }

    override fun onPageSelected(position: Int) {
        mCurrentPage = position
        isFirstPage = mCurrentPage == 0
        // For example, with 10 fragments, selecting position 9 sets isLastPage.
        isLastPage = mCurrentPage == activity.fragments.size - 1
        activity.currentItemIndex = mCurrentPage
        //切换题目后刷新收藏按钮
        val fragment = activity.fragments.getOrNull(mCurrentPage) as AnswerQuestionFragment? ?: return
        activity.setCollectionStyle(fragment.collectionBean != null)
    }
}
