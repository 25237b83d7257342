package com.teldedor.zhuguanyaoshi.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.omes.scorpion.OmasStub;

public final class ChapterListActivityLambda1 implements OnItemClickListener {
    public final ChapterListActivity activity;

    public ChapterListActivityLambda1(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OmasStub.omasVoid(316, new Object[]{this, adapter, view, position});
    }
}
