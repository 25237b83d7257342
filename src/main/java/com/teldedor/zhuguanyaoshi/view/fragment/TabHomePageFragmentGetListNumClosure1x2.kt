/*
 * Error consumer for an RxJava stream that ignores every Throwable it receives, so failures end
 * silently.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import io.reactivex.rxjava3.functions.Consumer

internal object TabHomePageFragmentGetListNumClosure1x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
