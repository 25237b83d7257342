/*
 * Serves a fixed list of fragments to a ViewPager by position; the count is the list size, and
 * getItem returns the listed instance itself.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

//答题页试题适配器，只有当前页的试题处于resume状态（试题在resume时加载）
class AnswerQuestionAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
