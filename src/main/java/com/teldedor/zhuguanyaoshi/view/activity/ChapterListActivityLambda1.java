package com.teldedor.zhuguanyaoshi.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ChapterListActivityLambda1 implements OnItemClickListener {
    public final ChapterListActivity activity;

    public ChapterListActivityLambda1(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity._lambda$initRecyclerView$3$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(adapter, view, position);
    }
}
