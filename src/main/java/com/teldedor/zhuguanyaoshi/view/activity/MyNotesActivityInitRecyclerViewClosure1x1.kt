/*
 * Receives the answer-record lookup for a tapped note and opens the note's question in both
 * outcomes. Success passes the found record; any error passes a newly built Records instead, so
 * the page receives that record's userAnswer or an empty string if it is null.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class MyNotesActivityInitRecyclerViewClosure1x1 internal constructor(
    private val listener: MyNotesActivityInitRecyclerViewClosure,
    private val note: AtomicReference<Notes?>,
) : SingleObserver<Records> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Records) {
        listener.activity.jumpActivity(t, note.get()!!)
    }

    override fun onError(e: Throwable) {
        // 没有答题记录时直接查看该题
        listener.activity.jumpActivity(Records(), note.get()!!)
    }
}
