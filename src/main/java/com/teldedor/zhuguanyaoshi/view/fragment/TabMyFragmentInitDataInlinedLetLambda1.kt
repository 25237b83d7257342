/*
 * Callback that, when invoked, shows the captured KeMuBean's typeDesc in tvMyCurrentKeMuName and
 * stores its typeCode as the fragment's currentKeMuCode.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import com.teldedor.zhuguanyaoshi.entity.KeMuBean

internal class TabMyFragmentInitDataInlinedLetLambda1 constructor(private val keMu: KeMuBean, private val fragment: TabMyFragment) :
        () -> Unit {
    override fun invoke() {
        fragment.binding.tvMyCurrentKeMuName.text = keMu.typeDesc
        fragment.currentKeMuCode = keMu.typeCode
    }
}
