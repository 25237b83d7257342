/*
 * Observes the deletion of a chapter's answer records. On completion it makes the activity's
 * chapter adapter redraw every row so the done counts update. On failure it only logs the message
 * and leaves the list unchanged.
 */
package com.teldedor.zhuguanyaoshi.view.activity;


import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

class ChapterListActivityRemoveRecordClosure implements CompletableObserver {
    final ChapterListActivity outer;

    ChapterListActivityRemoveRecordClosure(final ChapterListActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // 刷新章节的已做题数
        ChapterListActivity.adapterOf(outer).notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logInfo("删除作答记录失败：" + e.getMessage());
    }
}
