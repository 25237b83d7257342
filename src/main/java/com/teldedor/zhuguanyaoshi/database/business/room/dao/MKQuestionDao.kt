/*
 * Stores practice sessions in tb_mk_question per user and chapter (type_code), with completed set
 * to 0 or 1 and default_time used to order sessions newest first. A session is inserted with
 * addPractiseHistory, which emits its row id. It is later changed with updatePractiseHistory and
 * can be fetched back by that id. Queries with LIMIT 1 return the latest match, and the list
 * variants are capped at 50. Only the uncompleted queries also filter on the mode column.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * In getPractiseHistory, the mode argument is compared with the completed column, not with mode.
 * getMkQuestionPractiseHistory and queryMkQuestionById run the same query and differ only in
 * taking an Int or a Long id. The Single results fail with EmptyResultSetException when no row
 * matches. findAllCompletedQuestions and findAllUnCompletedQuestions return plain lists, so they
 * run synchronously and Room rejects them on the main thread unless main-thread queries are
 * allowed.
 */
@Dao
interface MKQuestionDao {
    /**
     * 添加练习记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPractiseHistory(historyRecord: MKQuestion): Single<Long>

    /**
     * 修改练习记录
     */
    @Update
    fun updatePractiseHistory(historyRecord: MKQuestion): Completable

    /**
     * 根据章节编码查询最新的练习记录
     * default_time: 用于排序取最新的练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND completed = :mode AND type_code = :chapterCode ORDER BY default_time DESC LIMIT 1")
    fun getPractiseHistory(mode: Int, userId: String, chapterCode: String): Single<MKQuestion>

    /**
     * 查询已完成练习列表
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND type_code = :chapterCode AND completed = 1 ORDER BY default_time DESC LIMIT 50")
    fun getPractiseCompleteHistoryList(userId: String, chapterCode: String): Flowable<List<MKQuestion>>

    /**
     * 根据完成状态查询练习记录列表
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND type_code = :typeCode AND completed = :completed")
    fun getPractiseHistoryList(userId: String, typeCode: String, completed: Int): Flowable<List<MKQuestion>>

    /**
     * 查询未完成练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND type_code = :chapterCode AND completed = 0 AND mode = :mode ORDER BY default_time DESC LIMIT 50")
    fun getUncompletedPractiseHistoryList(mode: Int, chapterCode: String, userId: String): Flowable<List<MKQuestion>>

    /**
     * 查询最新的未完成练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND type_code = :chapterCode AND completed = 0 AND mode = :mode ORDER BY default_time DESC LIMIT 1")
    fun getUncompletedPractiseHistory(mode: Int, chapterCode: String, userId: String): Single<MKQuestion>

    /**
     * 根据id查询练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE id = :id")
    fun getMkQuestionPractiseHistory(id: Int): Single<MKQuestion>

    /**
     * 根据id查询练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE id = :id")
    fun queryMkQuestionById(id: Long): Single<MKQuestion>

    /**
     * 删除记录
     */
    @Delete
    fun removeMKQuestion(mkQuestion: MKQuestion): Completable

    /**
     * 用户所有已完成的练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND completed = 1 ORDER BY default_time DESC")
    fun findAllCompletedQuestions(userId: String): List<MKQuestion>

    /**
     * 用户所有未完成的练习记录
     */
    @Query("SELECT * FROM tb_mk_question WHERE user_id = :userId AND completed = 0 ORDER BY default_time DESC")
    fun findAllUnCompletedQuestions(userId: String): List<MKQuestion>
}
