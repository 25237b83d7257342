/*
 * Binds each note row with the note text as its title and rawAddTime as its time, with no
 * formatting or click handling.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes

class MyNotesListAdapter(layoutId: Int) : BaseQuickAdapter<Notes, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Notes) {
        holder.setText(R.id.tvItemNotesTitle, item.note)
        holder.setText(R.id.tvItemNoteTime, item.rawAddTime)
    }
}
