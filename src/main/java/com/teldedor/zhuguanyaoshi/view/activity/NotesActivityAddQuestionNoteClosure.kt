package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class NotesActivityAddQuestionNoteClosure internal constructor(
    private val activity: NotesActivity,
    private val content: String
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        activity.binding.progress.visibility = View.VISIBLE
    }

    override fun onComplete() {
        activity.binding.progress.visibility = View.GONE
        postEvent(
            UpdateNoteEvent(
                activity.intent.getStringExtra(NotesActivity.KEY_QUESTION_NOTE),
                content
            )
        )
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.binding.progress.visibility = View.GONE
        toast("笔记新增失败")
    }

}
