/*
 * Room access to tb_collection, the questions a user has saved, keyed by question id and user id;
 * writes come back as RxJava Completable, and reads come back as Single or Flowable.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * REPLACE deletes any conflicting row before inserting. getCollection's Single fails with
 * EmptyResultSetException when nothing matches. getCollectionList's Flowable emits again whenever
 * tb_collection changes.
 */
@Dao
interface CollectionDao {

    /**
     * 插入收藏
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCollection(collection: Collection): Completable

    /**
     * 删除收藏
     */
    @Delete
    fun removeCollection(collection: Collection): Completable

    /**
     * 根据题目id和用户id查询收藏
     */
    @Query("SELECT * FROM tb_collection WHERE question_id = :questionId AND user_id = :userId")
    fun getCollection(questionId: String, userId: String): Single<Collection>

    /**
     * 根据用户id和章节编码查询收藏列表
     */
    @Query("SELECT * FROM tb_collection WHERE user_id = :userId AND type_code = :chapterCode")
    fun getCollectionList(userId: String, chapterCode: String): Flowable<List<Collection>>
}
