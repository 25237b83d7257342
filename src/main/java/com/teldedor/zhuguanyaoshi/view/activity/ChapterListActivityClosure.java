package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;


class ChapterListActivityClosure extends LinearLayoutManager {
    final ChapterListActivity outer;

    ChapterListActivityClosure(final ChapterListActivity outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }
}
