/*
 * A LinearLayoutManager for the chapter list that keeps a reference to its ChapterListActivity.
 * canScrollVertically returns the parent's answer unchanged, so scrolling behaves as in a plain
 * LinearLayoutManager.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;


class ChapterListActivityInitRecyclerViewClosure extends LinearLayoutManager {
    final ChapterListActivity outer;

    ChapterListActivityInitRecyclerViewClosure(final ChapterListActivity outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }
}
