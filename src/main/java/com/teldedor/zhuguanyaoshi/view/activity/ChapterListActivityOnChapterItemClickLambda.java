/*
 * An RxJava Consumer that holds the clicked chapter's code, position, type id and title until that
 * chapter's answer records arrive. It then passes them, together with the emitted value cast to
 * List, to onChapterRecordsLoaded, so the source must emit a list.
 */
package com.teldedor.zhuguanyaoshi.view.activity;


import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ChapterListActivityOnChapterItemClickLambda implements Consumer {
    public final ChapterListActivity activity;
    public final String code;
    public final int position;
    public final String title;
    public final String typeId;

    /**
     * The constructor takes typeId before title, the same order in which accept passes them on.
     */
    public ChapterListActivityOnChapterItemClickLambda(ChapterListActivity activity, String code, int position, String typeId, String title) {
        this.activity = activity;
        this.code = code;
        this.position = position;
        this.typeId = typeId;
        this.title = title;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        activity.onChapterRecordsLoaded(code, position, typeId, title, (List) obj);
    }
}
