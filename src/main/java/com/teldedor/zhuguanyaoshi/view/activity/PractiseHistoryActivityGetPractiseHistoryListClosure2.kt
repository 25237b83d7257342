/*
 * Error consumer for the history queries that only logs the throwable. After a tab switch the list
 * therefore stays empty.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object PractiseHistoryActivityGetPractiseHistoryListClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.d("throwable:$throwable")
    }
}
