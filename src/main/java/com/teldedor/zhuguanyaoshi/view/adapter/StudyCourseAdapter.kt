/*
 * Binds a KeMuCourseBean to a course card: the title, lesson count and total hours, the list and
 * sale prices, the learner count, and a row of up to two teacher entries. Each teacher entry is
 * inflated from its own layout into a LinearLayout that is cleared on every bind. The row is
 * hidden when the course has no teachers.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean
import com.teldedor.zhuguanyaoshi.utils.HtmlUtils

class StudyCourseAdapter(layoutId: Int) : BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {
        val mInflater = LayoutInflater.from(context)

        holder.setText(R.id.tvItemTabStudyCourseTitle, item.classAsName )

        holder.setText(R.id.tvItemTabStudyCourseTime, HtmlUtils.convertHtmlText("","课时：${item.videoTotalNumber}节       共 ${item.strVideoTotalLength} 小时","#FE3E4F") )

        holder.setText(R.id.tvItemStudyCourseOldPrice, HtmlUtils.convertHtmlDeleteLabel(item.price) )

        holder.setText(R.id.tvItemStudyCourseRealPrice, "￥${item.salePrice}" )

        holder.setText(R.id.tvItemStudyCourseStudyNum, "${item.saleNum}人学习" )

        //筛选老师 最多2个
        val videoTeacherDtoList = item.videoTeacherDtoList
        //老师
        val llItemStudyCourseTeacher = holder.getView<LinearLayout>(R.id.llItemStudyCourseTeacher)
        // Holders are recycled, so the views added for a previous course must be removed first, or
        // teachers would pile up across binds.
        llItemStudyCourseTeacher.removeAllViews();
        if (videoTeacherDtoList != null && !videoTeacherDtoList.isEmpty()) {
            // Both calls make the row visible again, which a recycled holder needs if a course
            // without teachers hid it earlier.
            holder.setGone(R.id.llItemStudyCourseTeacher, false)
            llItemStudyCourseTeacher.visibility = View.VISIBLE;

            // The loop is capped at two teachers: a list of five adds two entries, and a list of
            // one adds one.
            for ( i in 0 until Math.min(2, videoTeacherDtoList.size)) {
                // Passing the parent with attachToRoot false gives the inflated view the
                // LinearLayout's layout params without attaching it; addView attaches it below.
                val teacher: View = mInflater.inflate(
                    R.layout.item_study_course_teacher,
                    llItemStudyCourseTeacher,
                    false
                )
                val tvItemTeacherName = teacher.findViewById<TextView>(R.id.tvItemTeacherName)!!
                val ivItemTeacherPhoto = teacher.findViewById<ShapeableImageView>(R.id.ivItemTeacherPhoto)!!
                if (i < videoTeacherDtoList.size){
                    tvItemTeacherName.text = videoTeacherDtoList[i].teacherName

                    Glide.with(context)
                        .load(videoTeacherDtoList[i].teacherImg)
                        .placeholder(R.mipmap.user_photo_default)
                        .into(ivItemTeacherPhoto)

                    llItemStudyCourseTeacher.addView(teacher)
                }

            }

        }else holder.getView<LinearLayout>(R.id.llItemStudyCourseTeacher).visibility = View.GONE

    }
}
