/*
 * No-op observer for the list-row count update: completion, errors and the Disposable are all
 * ignored.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class MyCollectionActivityUpdateListNumCountClosure: CompletableObserver {
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
