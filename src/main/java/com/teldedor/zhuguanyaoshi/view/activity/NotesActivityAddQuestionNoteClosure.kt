/*
 * Handles the note insert. Progress shows on subscribe and hides on either outcome. On completion
 * the result intent carries the "add" marker and the saved text, and the activity finishes. On
 * error a toast is shown and the screen stays open, so the text can be submitted again.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.teldedor.zhuguanyaoshi.utils.toast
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
        // 返回新增的笔记内容
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(NotesActivity.KEY_TYPE_QUESTION_NOTE, "add")
                .putExtra(NotesActivity.KEY_QUESTION_NOTE, content)
        )
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.binding.progress.visibility = View.GONE
        toast("笔记新增失败")
    }

}
