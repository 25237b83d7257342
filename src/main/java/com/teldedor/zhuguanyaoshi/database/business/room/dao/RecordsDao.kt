/*
 * Stores per-question study records in tb_records, keyed by user, question, chapter (here the
 * item_code column) and study type. Rows are written by REPLACE inserts and removed one by one.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * getErrorQuestionList is getQuestionListByItemCode with the extra condition status = 1.
 * getQuestionByUserIdAndQuestionId does not filter by study type. When several rows match, it
 * gives the first, and when none match, it fails with EmptyResultSetException.
 */
@Dao
interface RecordsDao {
    /**
     * 插入背题记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun generateQuestionRecord(record: Records): Completable

    /**
     * 查询错题列表
     */
    @Query("SELECT * FROM tb_records WHERE user_id = :userId AND status = 1 AND item_code = :chapterCode AND study_type = :studyType")
    fun getErrorQuestionList(userId: String, studyType: Int, chapterCode: String): Flowable<List<Records>>

    /**
     * 根据题目id和用户id查询背题记录
     */
    @Query("SELECT * FROM tb_records WHERE user_id = :userId AND question_id = :questionId")
    fun getQuestionByUserIdAndQuestionId(userId: String, questionId: String): Single<Records>

    /**
     * 根据用户id和章节编码查询题目列表
     */
    @Query("SELECT * FROM tb_records WHERE item_code = :chapterCode AND user_id = :userId AND study_type = :studyType")
    fun getQuestionListByItemCode(userId: String, studyType: Int, chapterCode: String): Flowable<List<Records>>

    /**
     * 删除记录
     */
    @Delete
    fun removeRecord(record: Records): Completable
}
