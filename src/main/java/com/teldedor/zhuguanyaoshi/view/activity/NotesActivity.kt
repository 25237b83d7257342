/*
 * Lets the user write the note for one question. If the intent carries a note id the note is
 * updated, otherwise a new note is inserted. initData reads the extras and sets up the screen, and
 * the submit button goes through onClick to submitNotes, which chooses insert or update. Each
 * write runs as a Room call on the io scheduler, with an observer that shows progress, sets the
 * result and finishes. Submitting an empty note writes nothing and just closes the screen.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.orhanobut.logger.Logger
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.databinding.ActivityAddNotesBinding
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.TimeUtils
import com.teldedor.zhuguanyaoshi.utils.hideKeyboard
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class NotesActivity : BaseActivity<ActivityAddNotesBinding>() {

    /**
     * Null or empty means a new note. It is set once in initData and read by submitNotes and
     * updateQuestionNote.
     */
    private var noteId: String? = null

    override fun initData() {
        binding.btnSubmit.setOnClickListener(this)
        val query = intent.getStringExtra(KEY_QUESTION_NOTE)

        // 已有笔记时传入笔记id，修改该笔记；否则新增
        noteId = intent.getStringExtra(KEY_QUESTION_NOTE_ID)

        // The label string only selects a branch. In edit mode the existing note text from
        // KEY_QUESTION_NOTE fills both the header and the input field.
        when (if (TextUtils.isEmpty(noteId)) "新增" else "修改") {
            "新增" -> {
                binding.ivQuery.visibility = View.GONE
                binding.tvQuery.visibility = View.GONE
            }

            "修改" -> {
                binding.ivQuery.visibility = View.VISIBLE
                binding.tvQuery.visibility = View.VISIBLE
                binding.tvQuery.text = query
                // An empty existing note clears the input instead of setting it. In the other
                // branch the cursor is placed after the last character.
                if (TextUtils.isEmpty(query)) {
                    binding.cetNotes.text = null
                } else {
                    Logger.d("MKQuestionNote:" + query)
                    binding.cetNotes.setText(query)
                    binding.cetNotes.setSelection(query?.length ?: 0)
                }
            }
        }
    }

    override fun onBack() {
        finish()
    }

    private fun submitNotes() {
        // Whitespace counts as content; only a completely empty field skips the write.
        if (TextUtils.isEmpty(binding.cetNotes.text.toString())) {
            finish()
        } else if (TextUtils.isEmpty(noteId)) {
            addQuestionNote(binding.cetNotes.text.toString())
        } else {
            updateQuestionNote(binding.cetNotes.text.toString())
        }
    }

    /**
     * Builds the Notes row from intent extras. A missing question id becomes 0, and rawAddTime is
     * the current time formatted by TimeUtils.
     */
    private fun addQuestionNote(content: String) {
        val questionNote = Notes()
        questionNote.typeCode = intent.getStringExtra(KEY_CHAPTER_CODE)
        questionNote.questionId = intent.getIntExtra(KEY_QUESTION_ID, 0).toLong()
        questionNote.userId = PreferenceUtils.getInstance().userId.toLong()
        questionNote.note = content
        questionNote.rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())

        // blockingAwait makes the DAO write part of this Completable. onComplete therefore fires
        // only after the row is written, and a DAO error reaches onError.
        Completable.fromAction {
            binding.cetNotes.hideKeyboard()
            BusinessDatabase.getInstance(applicationContext).getNotesDao()
                .addNote(questionNote).blockingAwait()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(NotesActivityAddQuestionNoteClosure(this, content))

    }

    private fun updateQuestionNote(content: String) {
        Completable.fromAction {
            binding.cetNotes.hideKeyboard()
            BusinessDatabase.getInstance(applicationContext).getNotesDao()
                .updateNote(noteId!!, content).blockingAwait()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(NotesActivityUpdateQuestionNoteClosure(this))
    }

    /**
     * super.onClick runs BaseActivity's own click handling before the submit check.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btn_submit) {
            submitNotes()
        }
    }

    /**
     * KEY_TYPE_QUESTION_NOTE is written into the result only on add, so a caller can tell an add
     * from an update by its presence.
     */
    companion object {
        const val KEY_CHAPTER_CODE = "chapterCode"
        const val KEY_TYPE_QUESTION_NOTE = "typeQuestionNote"
        const val KEY_QUESTION_NOTE = "questionNote"
        const val KEY_QUESTION_NOTE_ID = "questionNoteId"
        const val KEY_QUESTION_ID = "questionId"
    }

    override fun setLayoutViewBinding(): ActivityAddNotesBinding {
        return ActivityAddNotesBinding.inflate(
            LayoutInflater.from(this)
        )
    }

}
