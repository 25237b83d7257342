/*
 * Stateless singleton passed as the collection query's error consumer; the adapter keeps its
 * previous contents.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import io.reactivex.rxjava3.functions.Consumer

/** 忽略获取收藏列表时的错误 */
object MyCollectionActivityGetCollectionListClosure2: Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
