/*
 * Reads and writes a user's notes on questions in tb_notes, looked up by question and user or
 * listed by chapter (type_code).
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * getNotes' Flowable emits nothing while no row matches, rather than emitting null. If several
 * rows match, it gives the first one. updateNote rewrites only note_content for the given id and
 * leaves the other columns as they are. addNote uses REPLACE, so a conflicting row is deleted and
 * the new one inserted.
 */
@Dao
interface NotesDao {
    /**
     * 根据题目id和用户id查询笔记
     */
    @Query("SELECT * FROM tb_notes WHERE question_id = :questionId AND user_id = :userId")
    fun getNotes(questionId: String, userId: String): Flowable<Notes>

    /**
     * 根据用户id和章节编码查询笔记列表
     */
    @Query("SELECT * FROM tb_notes WHERE user_id = :userId AND type_code = :chapterCode")
    fun getNotesList(userId: String, chapterCode: String): Flowable<List<Notes>>

    /**
     * 插入笔记
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNote(note: Notes): Completable

    /**
     * 更新笔记
     */
    @Query("UPDATE tb_notes SET note_content = :noteContent WHERE id = :noteId")
    fun updateNote(noteId: String, noteContent: String): Completable

    /**
     * 删除笔记
     */
    @Delete
    fun removeNote(note: Notes): Completable
}
