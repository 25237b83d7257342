/*
 * Binds each Special row to a cell a quarter of the screen wide, showing its typeName and an icon.
 * The icon starts as one of eight menu images, picked by the row's layout position modulo 8, so
 * the images repeat every eight rows. It is then replaced when the name contains one of several
 * keywords, and Glide loads the final resource id into the icon view.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special
import com.teldedor.zhuguanyaoshi.utils.AndroidUtils

/**
 * 专项
 */
class SpecialAdapter(layoutId: Int):BaseQuickAdapter<Special,BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Special) {
        // 屏幕宽度
        val screenWidth = AndroidUtils.getScreenWidth()
        val clItemSpecial = holder.getView<ConstraintLayout>(R.id.clItemSpecial)
        val mLayoutParams = clItemSpecial.layoutParams
        // 约束布局，显示几个就几分之一
        mLayoutParams.width = screenWidth / 4
        // Assigning the params back makes the layout use the changed width. For example, a
        // 1080-pixel-wide screen gives 270-pixel cells, and the integer division drops any
        // remainder.
        clItemSpecial.layoutParams = mLayoutParams

        holder.setText(R.id.tvItemSpecialName, item.typeName)

        // Rows cycle through the eight default icons: layout position 10 gives 10 % 8 = 2, so the
        // row gets menu_type2.
        val position = holder.layoutPosition % 8
        var picResult = when (position) {
            0 -> {
                R.mipmap.menu_type0
            }
            1 -> {
                R.mipmap.menu_type1
            }
            2 -> {
                R.mipmap.menu_type2
            }
            3 -> {
                R.mipmap.menu_type3
            }
            4 -> {
                R.mipmap.menu_type4
            }
            5 -> {
                R.mipmap.menu_type5
            }
            6 -> {
                R.mipmap.menu_type6
            }
            7 -> {
                R.mipmap.menu_type7
            }
            else -> {
                0
            }
        }


        // The keyword checks run in this order and each match overwrites picResult, so the last
        // matching check wins. A name holding both 真题 and 模拟 ends with menu_moni, and a name with
        // no keyword keeps the position-based icon.
        if (item.typeName.indexOf("每日一练") != -1) {
            picResult = R.mipmap.special_everyday
        }
        if (item.typeName.indexOf("章节") != -1) {
            picResult = R.mipmap.special_chapter
        }
        if (item.typeName.indexOf("真题") != -1) {
            picResult = R.mipmap.special_past_year_question
        }
        if (item.typeName.indexOf("模拟") != -1) {
            picResult = R.mipmap.menu_moni
        }
        if (item.typeName.indexOf("考点") != -1) {
            picResult = R.mipmap.menu_kaodian
        }
        if (item.typeName.indexOf("押题") != -1) {
            picResult = R.mipmap.menu_yati
        }
        if (item.typeName.indexOf("专项") != -1) {
            picResult = R.mipmap.menu_zhuanxiang
        }
        if (item.typeName.indexOf("预测") != -1) {
            picResult = R.mipmap.menu_yuce
        }
        if (item.typeName.indexOf("冲刺") != -1) {
            picResult = R.mipmap.menu_chongci
        }
        if (item.typeName.indexOf("点睛") != -1) {
            picResult = R.mipmap.menu_dianjin
        }
        if (item.typeName.indexOf("密卷") != -1) {
            picResult = R.mipmap.menu_mijuan
        }
        if (item.typeName.indexOf("高频") != -1) {
            picResult = R.mipmap.menu_gaopin
        }
        if (item.typeName.indexOf("我的收藏") != -1) {
            picResult = R.mipmap.special_my_collection
        }
        if (item.typeName.indexOf("我的笔记") != -1) {
            picResult = R.mipmap.special_my_note
        }
        if (item.typeName.indexOf("我的错题") != -1) {
            picResult = R.mipmap.special_my_mistake
        }
        if (item.typeName.indexOf("练题历史") != -1) {
            picResult = R.mipmap.special_practice_history
        }
        // Each bind sets the image again, so a recycled holder does not keep the previous row's
        // icon.
        Glide.with(context).load(picResult).into(holder.getView<ImageView>(R.id.ivItemSpecialIcon))
    }

}
