/*
 * Declares the Room database of the user's study data, with six entity tables and one DAO accessor
 * per entity. getInstance lazily builds a single process-wide instance bound to the application
 * context, so no Activity is kept alive by it. Queries may run on the main thread, and TRUNCATE
 * journaling keeps committed data in the file named DB_NAME.
 */
package com.teldedor.zhuguanyaoshi.database.business.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.dao.CollectionDao
import com.teldedor.zhuguanyaoshi.database.business.room.dao.ListNumDao
import com.teldedor.zhuguanyaoshi.database.business.room.dao.MKQuestionDao
import com.teldedor.zhuguanyaoshi.database.business.room.dao.NotesDao
import com.teldedor.zhuguanyaoshi.database.business.room.dao.PBRecordsDao
import com.teldedor.zhuguanyaoshi.database.business.room.dao.RecordsDao
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.database.business.room.entity.PBRecords
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

/**
 * 用户学习数据库（收藏、笔记、答题记录、练习记录）
 */
@Database(
        entities = [Collection::class, ListNum::class, MKQuestion::class, Notes::class, PBRecords::class, Records::class],
        version = 1,
        exportSchema = false
)
/**
 * Version 1 with no exported schema: changing any entity's columns needs a higher version and a
 * Room migration, or opening an existing file fails.
 */
abstract class BusinessDatabase : RoomDatabase() {
    /**
     * Room implements this abstract property; listNumDao() below just returns it, so both reach
     * the same DAO.
     */
    abstract val listNumDao: ListNumDao

    fun listNumDao() = listNumDao

    abstract fun mkQuestionDao(): MKQuestionDao

    abstract fun getNotesDao(): NotesDao

    abstract fun getCollectionDao(): CollectionDao

    abstract fun getRecordsDao(): RecordsDao

    abstract fun getPBRecordsDao(): PBRecordsDao

    companion object {
        //数据库文件名，上传学习数据时使用
        const val DB_NAME = "zzgys.db"

        /**
         * Volatile so a thread that skips the synchronized block still sees a fully built
         * instance.
         */
        @Volatile
        private var instance: BusinessDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): BusinessDatabase =
                instance ?: synchronized(this) {
                    // Rechecked inside the lock so two threads racing past the first check build
                    // only one database.
                    instance ?: Room.databaseBuilder(context.applicationContext, BusinessDatabase::class.java, DB_NAME)
                            .allowMainThreadQueries()
                            //数据直接写入库文件，上传时文件完整
                            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                            .build().also { instance = it }
                }
    }
}
