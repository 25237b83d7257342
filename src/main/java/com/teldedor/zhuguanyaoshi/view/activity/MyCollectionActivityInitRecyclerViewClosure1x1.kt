/*
 * Finishes a list tap. With an answer record, it opens the question carrying the recorded answer;
 * on any query error, it opens the question with a null record, so both outcomes reach the
 * question. It reaches the activity through the click listener that created it.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class MyCollectionActivityInitRecyclerViewClosure1x1(private val listener: MyCollectionActivityInitRecyclerViewClosure, private val collectRef: AtomicReference<Collection?>): SingleObserver<Records> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Records) {
        listener.activity.jumpActivity(t, collectRef.get()!!)
    }

    // 没有答题记录时直接查看该题
    override fun onError(e: Throwable) {
        listener.activity.jumpActivity(null, collectRef.get()!!)
    }
}
