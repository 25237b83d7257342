/*
 * Handles the result of adding a question to the collection. On success it marks the button and
 * adds one to the chapter count in memory and to the parent count in memory and in storage. On
 * failure it clears the fragment's collection state and resets the button. The chapter row is only
 * written later by the activity's count save.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.fragment.AnswerQuestionFragment

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:设置试题收藏
class CollectionObserver(private val activity: AnswerQuestionActivity,private val collection: Collection) : CompletableObserver {
    override fun onSubscribe(disposable: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("收藏试题成功：" + collection.questionId)
        activity.setCollectionStyle(true)
        activity.listNum?.let { it.collectNum += 1 }
        activity.updateParentCodeCollectNumByItemCodeAdd(activity.parentChapterCode)
        toast("收藏成功")
    }

    override fun onError(e: Throwable) {
        (activity.fragments.getOrNull(activity.currentIndex) as AnswerQuestionFragment?)?.removeCollection()
        activity.setCollectionStyle(false)
        toast("收藏失败")
    }
}
