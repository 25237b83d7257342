/*
 * Keeps per-user counters in list_num for each chapter (type_code) and study mode: ready, error,
 * note and collect counts. A row is created with addListNum, and its Single emits the new row id.
 * It is then read either as a whole list for one study mode or as one row per chapter. After that
 * it is adjusted in place by single-step UPDATE statements rather than being rewritten. Callers
 * pick one of two targeting styles: by chapter, mode and user, which can touch several rows, or by
 * row id and user.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Parameters are bound by name, so their order in each method need not match the SQL. The collect
 * count is the only counter that can be raised here; the ready, error and note counts are only
 * lowered. pb_error_num is changed only through updateListNum. An UPDATE that matches no row still
 * completes without error. getListNumByChapterCode's Single fails with EmptyResultSetException if
 * the chapter has no row for that mode.
 */
@Dao
interface ListNumDao {
    /**
     * 添加ListNum
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addListNum(listNum: ListNum): Single<Long>

    /**
     * 根据用户id和练习模式查询ListNum
     */
    @Query("SELECT * FROM list_num WHERE user_id = :userId AND study_type = :studyMode")
    fun getListNum(studyMode: Int, userId: String): Flowable<List<ListNum>>

    /**
     * 根据用户id、章节编码和练习模式查询ListNum
     */
    @Query("SELECT * FROM list_num WHERE user_id = :userId AND type_code = :chapterCode AND study_type = :studyMode")
    fun getListNumByChapterCode(chapterCode: String, studyMode: Int, userId: String): Single<ListNum>

    /**
     * 更新ListNum
     */
    @Update
    fun updateListNum(listNum: ListNum): Completable

    /**
     * 根据用户id和练习模式增加背题列表的父标题收藏数量
     */
    @Query("UPDATE list_num SET collect_num = collect_num + 1 WHERE user_id = :userId and study_type = :studyMode and type_code = :typeCode")
    fun updateCollectionCountByAddQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 根据用户id和练习模式减少背题列表的父标题收藏数量
     */
    @Query("UPDATE list_num SET collect_num = collect_num - 1 WHERE user_id = :userId and study_type = :studyMode and type_code = :typeCode")
    fun updateCollectionCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 根据用户id和练习模式更新背题列表的父标题备考数量
     */
    @Query("UPDATE list_num SET ready_num = ready_num - 1 WHERE user_id = :userId and study_type = :studyMode and type_code = :typeCode")
    fun updateReadyCountByDeleteQuestion(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 根据用户id和练习模式更新背题列表的父标题错题数量
     */
    @Query("UPDATE list_num SET error_num = error_num - 1 WHERE user_id = :userId and study_type = :studyMode and type_code = :typeCode")
    fun updateMistakeCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 根据用户id和练习模式更新背题列表的父标题笔记数量
     */
    @Query("UPDATE list_num SET note_num = note_num - 1 WHERE user_id = :userId and study_type = :studyMode and type_code = :typeCode")
    fun updateNoteCountByDeleteQuestionParent(typeCode: String, studyMode: Int, userId: String): Completable

    /**
     * 根据用户id、ListNum id更新背题列表的收藏数量
     */
    @Query("UPDATE list_num SET collect_num = collect_num - 1 WHERE user_id = :userId and id = :listNumId")
    fun updateCollectionCountByDeleteQuestion(listNumId: String, userId: String): Completable

    /**
     * 根据用户id、ListNum id更新背题列表的错题数量
     */
    @Query("UPDATE list_num SET error_num = error_num - 1 WHERE user_id = :userId and id = :listNumId")
    fun updateMistakeCountByDeleteQuestion(listNumId: String, userId: String): Completable

    /**
     * 根据用户id、ListNum id更新背题列表的笔记数量
     */
    @Query("UPDATE list_num SET note_num = note_num - 1 WHERE user_id = :userId and id = :listNumId")
    fun updateNoteCountByDeleteQuestion(listNumId: String, userId: String): Completable
}
