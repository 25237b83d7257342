/*
 * Handles the result of removing a question from the collection. On success it clears the
 * fragment's state and resets the button. It lowers the chapter count in memory, never below 0,
 * and then updates the parent counts. On failure it only logs, so the button and the counts stay
 * as they were.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.fragment.AnswerQuestionFragment

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:取消试题收藏
class RemoveCollectionObserver(private val activity: AnswerQuestionActivity) :
        CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
            (activity.fragments.getOrNull(activity.currentIndex) as AnswerQuestionFragment?)?.removeCollection()
            activity.setCollectionStyle(false)
            activity.listNum?.let { if (it.collectNum > 0) it.collectNum -= 1 }
            activity.updateParentCodeCollectNumByItemCode(activity.parentChapterCode)
            toast("已取消收藏")
        }

        override fun onError(e: Throwable) {
            LogUtils.logInfo("取消收藏失败：" + e.message)
        }
    }
