/*
 * Plays one video in a VideoView. The title and URL arrive as intent extras under the two
 * companion keys. Playback starts as soon as initData runs, and pausing the activity pauses the
 * video.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.net.Uri
import android.widget.MediaController
import com.teldedor.zhuguanyaoshi.databinding.ActivityVideoPlayBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 视频播放页面。
 */
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding>() {
    companion object {
        // 入参 视频链接地址 key
        const val KEY_PARAMS_VIDEO_URL = "videoUrl"

        // 入参 视频标题 key
        const val KEY_PARAMS_VIDEO_TITLE = "videoTitle"
    }

    override fun setLayoutViewBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initTitleBar(intent.getStringExtra(KEY_PARAMS_VIDEO_TITLE) ?: "", true, true)
        // The MediaController gives the user play, pause and seek controls over the view.
        binding.videoViewPlay.setMediaController(MediaController(this))
        binding.videoViewPlay.setVideoURI(Uri.parse(intent.getStringExtra(KEY_PARAMS_VIDEO_URL) ?: ""))
        binding.videoViewPlay.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoViewPlay.pause()
    }

    override fun onBack() {
        finish()
    }
}
