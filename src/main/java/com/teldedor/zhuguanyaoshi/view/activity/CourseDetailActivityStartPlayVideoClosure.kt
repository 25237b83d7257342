/*
 * Click handler for the title bar's end text; it starts VideoPlayActivity with a fixed video link
 * and title rather than ones from the course.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

/**
 * 播放视频。
 */
internal class CourseDetailActivityStartPlayVideoClosure(private val activity: CourseDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // 开始播放视频。
        activity.startPlayVideo("https://media.example/video/course-intro.mp4", "AB6601计算机应用基础")
    }
}
