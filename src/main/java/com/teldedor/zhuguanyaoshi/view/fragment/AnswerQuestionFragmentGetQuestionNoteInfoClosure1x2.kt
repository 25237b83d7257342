/*
 * Singleton RxJava error consumer whose accept does nothing with the throwable.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import io.reactivex.rxjava3.functions.Consumer

object AnswerQuestionFragmentGetQuestionNoteInfoClosure1x2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
