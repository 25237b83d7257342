/*
 * Rx consumer in the clear flow: it pairs the chapter code captured at construction with the
 * emitted record list and passes both to onChapterRecordsToRemove.
 */
package com.teldedor.zhuguanyaoshi.view.activity;


import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ChapterListActivityLambda3 implements Consumer {
    public final ChapterListActivity activity;
    public final String code;

    public ChapterListActivityLambda3(ChapterListActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        activity.onChapterRecordsToRemove(code, (List) obj);
    }
}
