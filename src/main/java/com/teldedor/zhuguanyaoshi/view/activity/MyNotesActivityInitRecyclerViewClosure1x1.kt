package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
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
        OmasStub.omasVoid(7, arrayOf(this, d))
    }

    override fun onSuccess(t: Records) {
        OmasStub.omasVoid(8, arrayOf(this, t))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(6, arrayOf(this, e))
    }
}
