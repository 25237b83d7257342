/*
 * RxJava error consumer that ignores each Throwable it gets, so failures pass silently.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import io.reactivex.rxjava3.functions.Consumer

internal object TabMyFragmentGetListNumClosure1x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
    }
}
