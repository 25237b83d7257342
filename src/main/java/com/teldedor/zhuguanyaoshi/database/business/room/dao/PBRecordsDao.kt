/*
 * Inserts a single PBRecords row into its Room table, replacing any row with the same key.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.teldedor.zhuguanyaoshi.database.business.room.entity.PBRecords
import io.reactivex.rxjava3.core.Completable

@Dao
interface PBRecordsDao {

    /**
     * 插入背题记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun generateGlobalQuestionRecord(globalRecord: PBRecords): Completable
}
