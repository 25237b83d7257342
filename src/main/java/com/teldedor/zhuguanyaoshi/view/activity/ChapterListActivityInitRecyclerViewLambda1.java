/*
 * Adapts BaseQuickAdapter's item-click callback to ChapterListActivity. Each tap on a chapter row
 * passes the adapter, the clicked view and the position unchanged to the activity's
 * onChapterItemClick, where the handling lives.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ChapterListActivityInitRecyclerViewLambda1 implements OnItemClickListener {
    public final ChapterListActivity activity;

    public ChapterListActivityInitRecyclerViewLambda1(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onChapterItemClick(adapter, view, position);
    }
}
