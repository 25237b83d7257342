/*
 * Counts down once per second on a Handler, passing the remaining seconds to onTicker and calling
 * onFinish after zero is reported; cancel stops further ticks, and start resumes from the current
 * count.
 */
package com.teldedor.zhuguanyaoshi.common.utils

import android.os.Handler

class CustomTimer(time: Int, callback: ICustomTimerCallback): Runnable {

    private val listener = callback
    private var totalTime = time
    private var countDownTime = time
    private var isRun = false
    /**
     * The no-argument Handler binds to the creating thread's Looper, so a CustomTimer must be
     * built on a thread that has one.
     */
    private val handler = Handler()

    override fun run() {
        if (isRun) {
            listener.onTicker(countDownTime)
            if (countDownTime == 0) {
                listener.onFinish()
            } else {
                countDownTime = --totalTime
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun start() {
        isRun = true
        handler.post(this)
    }

    fun cancel() {
        isRun = false
        handler.removeCallbacks(this)
    }

    abstract class ICustomTimerCallback {
        abstract fun onFinish()
        open fun onTicker(currentTime: Int) {}
    }
}
