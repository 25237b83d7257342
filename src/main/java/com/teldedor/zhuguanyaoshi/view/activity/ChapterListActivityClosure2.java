package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.DialogInterface;

import com.omes.scorpion.OmasStub;

class ChapterListActivityClosure2 implements DialogInterface.OnClickListener {
    final ChapterListActivity outer;
    final String code;

    ChapterListActivityClosure2(final ChapterListActivity outer, final String code) {
        this.outer = outer;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OmasStub.omasVoid(414, new Object[]{this, dialog, which});
    }
}
