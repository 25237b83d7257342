/*
 * Callback that, when invoked, copies the captured KeMuBean's typeCode into TabHomePageFragment's
 * currentKeMuCode.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import com.teldedor.zhuguanyaoshi.entity.KeMuBean

internal class TabHomePageFragmentOnShowDataInlinedLetLambda1 constructor(
        private val keMu: KeMuBean, private val fragment: TabHomePageFragment
) : () -> Unit {

    override fun invoke() {
        fragment.currentKeMuCode = keMu.typeCode
    }
}
