/*
 * Singleton RxJava error consumer whose empty accept body discards each throwable.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import io.reactivex.rxjava3.functions.Consumer

object AnswerQuestionFragmentGetCollectionInfoClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
