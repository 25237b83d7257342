package com.teldedor.zhuguanyaoshi.view.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.orhanobut.logger.Logger
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityAddNotesBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

class NotesActivity : BaseActivity() {

    private var noteId: String? = null

    override fun initData() {
        binding.btnSubmit.setOnClickListener(this)
        val query = intent.getStringExtra(KEY_QUESTION_NOTE)

        val questionNote = intent.getSerializableExtra(KEY_QUESTION_NOTE_ID)
        val mkQuestionNote = questionNote as? MKQuestionNote

        when (intent.getStringExtra(KEY_TYPE_QUESTION_NOTE)) {
            "新增" -> {
                binding.ivQuery.visibility = View.GONE
                binding.tvQuery.visibility = View.GONE
            }

            "修改" -> {
                noteId = mkQuestionNote?.id
                binding.ivQuery.visibility = View.VISIBLE
                binding.tvQuery.visibility = View.VISIBLE
                binding.tvQuery.text = query
                if (TextUtils.isEmpty(mkQuestionNote?.note)) {
                    binding.cetNotes.text = null
                } else {
                    Logger.d("MKQuestionNote:" + mkQuestionNote)
                    binding.cetNotes.setText(mkQuestionNote?.note)
                    binding.cetNotes.setSelection(mkQuestionNote?.note?.length ?: 0)
                }
            }
        }
    }

    override fun onBack() {
        finish()
    }

    private fun submitNotes() {
        if (TextUtils.isEmpty(binding.cetNotes.text.toString())) {
            finish()
        } else if (TextUtils.isEmpty(noteId)) {
            addQuestionNote(binding.cetNotes.text.toString())
        } else {
            updateQuestionNote(binding.cetNotes.text.toString())
        }
    }

    private fun addQuestionNote(content: String) {
        val questionNote = MKQuestionNote()
        questionNote.chapterCode = intent.getStringExtra(KEY_CHAPTER_CODE)
        questionNote.questionCode = intent.getStringExtra(KEY_QUESTION_NOTE)
        questionNote.id = UUID.randomUUID().toString()
        questionNote.note = content
        questionNote.isAdd = true

        Completable.fromAction {
            binding.cetNotes.hideKeyboard()
            AppDatabase.getDatabase(applicationContext).fMKQuestionNoteDao()
                .insertAll(questionNote)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(NotesActivityAddQuestionNoteClosure(this, content))

    }

    private fun updateQuestionNote(content: String) {
        Completable.fromAction {
            binding.cetNotes.hideKeyboard()
            AppDatabase.getDatabase(applicationContext).fMKQuestionNoteDao()
                .updateByQuestionCode(content, intent.getStringExtra(KEY_QUESTION_NOTE))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(NotesActivityUpdateQuestionNoteClosure(this))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_submit) {
            submitNotes()
        }
    }

    companion object {
        const val KEY_CHAPTER_CODE = "chapterCode"
        const val KEY_TYPE_QUESTION_NOTE = "typeQuestionNote"
        const val KEY_QUESTION_NOTE = "questionNote"
        const val KEY_QUESTION_NOTE_ID = "questionNoteId"
    }

    override fun setLayoutViewBinding(): ActivityAddNotesBinding {
        return ActivityAddNotesBinding.inflate(
            LayoutInflater.from(this)
        )
    }

}
