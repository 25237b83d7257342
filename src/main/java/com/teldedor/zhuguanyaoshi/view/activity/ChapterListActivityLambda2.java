/*
 * Rx consumer that takes the loaded chapter list, casts it to List and forwards it to
 * onChapterListLoaded on the activity it was built with.
 */
package com.teldedor.zhuguanyaoshi.view.activity;


import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ChapterListActivityLambda2 implements Consumer {
    public final ChapterListActivity activity;

    public ChapterListActivityLambda2(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        activity.onChapterListLoaded((List) obj);
    }
}
