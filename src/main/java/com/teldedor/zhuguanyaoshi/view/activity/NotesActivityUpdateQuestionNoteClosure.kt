/*
 * Handles the note update, with the same progress handling as the insert observer. On completion
 * the result carries only the edited text, read back from the input field, and no add marker. On
 * error a toast is shown and the screen stays open.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.teldedor.zhuguanyaoshi.utils.toast
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class NotesActivityUpdateQuestionNoteClosure internal constructor(
   private val activity: NotesActivity
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        activity.binding.progress.visibility = View.VISIBLE
    }

    override fun onComplete() {
        activity.binding.progress.visibility = View.GONE
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(NotesActivity.KEY_QUESTION_NOTE, activity.binding.cetNotes.text.toString()))
        activity.finish()
    }

    override fun onError(e: Throwable) {
        activity.binding.progress.visibility = View.GONE
        toast("笔记修改失败")
    }

}
