package com.teldedor.zhuguanyaoshi.view.activity;


import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ChapterListActivityLambda4 implements Consumer {
    public final ChapterListActivity activity;
    public final String code;
    public final int position;
    public final String title;
    public final String typeId;

    public ChapterListActivityLambda4(ChapterListActivity activity, String code, int position, String typeId, String title) {
        this.activity = activity;
        this.code = code;
        this.position = position;
        this.typeId = typeId;
        this.title = title;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        activity._lambda$initRecyclerView$2$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(code, position, typeId, title, (List) obj);
    }
}
