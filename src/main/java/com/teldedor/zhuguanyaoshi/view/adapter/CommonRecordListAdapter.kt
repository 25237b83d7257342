/*
 * Shows one row per collection, answer record or note, and keeps a delete mode in which rows can
 * be ticked for removal. convert fills the time and, for answer records, the user's answer, then
 * starts an asynchronous lookup of the question text by questionId against the given database.
 * setReadyDeleteItems switches the mode, while clicks or addSelectedItem/removeSelectedItem change
 * listSelectedItems; each change refreshes the whole list so every end icon is redrawn.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.room.dao.QuestionDatabaseDao
import com.teldedor.zhuguanyaoshi.utils.AESUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CommonRecordListAdapter<T>(layoutId: Int, var database: SQLiteDatabase? = null) : BaseQuickAdapter<T, BaseViewHolder>(layoutId) {

    /**
     * 是否准备好删除item的状态
     */
    private var isReadyDeleteItems = false

    /**
     * 选中的items集合
     */
    private val listSelectedItems = ArrayList<T>()

    override fun convert(holder: BaseViewHolder, item: T) {
        getQuestionTitle(item, holder)
        // Types other than Collection, Records and Notes get an empty time.
        val rawAddTime = when (item) {
            is Collection -> item.rawAddTime
            is Records -> item.rawAddTime
            is Notes -> item.rawAddTime
            else -> ""
        }
        holder.setText(R.id.tvItemCommonRecordListTime, rawAddTime)
        if (item is Records) {
            holder.setText(R.id.tvItemCommonRecordListAnswer, "你的答案：" + item.userAnswer)
            holder.setGone(R.id.tvItemCommonRecordListAnswer, false)
        } else {
            holder.setGone(R.id.tvItemCommonRecordListAnswer, true)
        }

        // The end icon has three states: a more icon outside delete mode, and a selected or
        // unselected tick inside it, decided by equality against listSelectedItems.
        holder.setImageResource(R.id.ivItemCommonRecordListEndIcon, if (isReadyDeleteItems) {
            if (listSelectedItems.contains(item)) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected
        } else R.mipmap.icon_more)
        // Outside delete mode the click does nothing here.
        holder.getView<ImageView>(R.id.ivItemCommonRecordListEndIcon).setOnClickListener {
            if (isReadyDeleteItems) {
                if (listSelectedItems.contains(item)) {
                    listSelectedItems.remove(item)
                } else {
                    listSelectedItems.add(item)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取题目内容并显示为标题
     */
    private fun getQuestionTitle(item: T, holder: BaseViewHolder) {
        // -1 marks an item type with no question, which skips the lookup.
        val questionId: Long = when (item) {
            is Collection -> item.questionId
            is Records -> item.questionId
            is Notes -> item.questionId
            else -> -1L
        }

        if (questionId != -1L) {
            // 条目被复用时，只显示本条记录的题目
            holder.itemView.tag = questionId
            // The query runs on the io scheduler and delivers on the main thread, so the title
            // appears after convert has returned.
            QuestionDatabaseDao.getInstance().queryQuestionById(database, questionId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { question ->
                    if (holder.itemView.tag != questionId) return@subscribe
                    // The stored question text goes through AESUtils.decode before it is shown.
                    holder.setText(R.id.tvItemCommonRecordListTitle, AESUtils.decode(question.question))
                }
        }
    }

    /**
     * 设置准备删除items状态
     */
    fun setReadyDeleteItems(isDeleteItem: Boolean) {
        isReadyDeleteItems = isDeleteItem
        notifyDataSetChanged()
    }

    /**
     * 获取准备削除items的状态
     */
    fun isReadyDeleteStatus(): Boolean = isReadyDeleteItems

    /**
     * 在集合中增加选中的item
     */
    fun addSelectedItem(item: T) {
        // No duplicate check is made, so adding an item twice stores it twice; remove drops one
        // occurrence.
        listSelectedItems.add(item)
        notifyDataSetChanged()
    }

    /**
     * 移除选中的item
     */
    fun removeSelectedItem(item: T) {
        listSelectedItems.remove(item)
        notifyDataSetChanged()
    }

    /**
     * 是否是选中的item
     */
    fun isItemSelected(item: T): Boolean {
        return listSelectedItems.contains(item)
    }

    /**
     * 获取选中的items
     */
    fun getSelectedItems(): ArrayList<T> {
        // Returns the live list itself, so changes made by the caller alter the selection the rows
        // show.
        return listSelectedItems
    }

}
