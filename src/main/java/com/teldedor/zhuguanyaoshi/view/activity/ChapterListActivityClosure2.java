/*
 * Button listener for the finished-chapter prompt: a press starts clearing the records of the
 * stored chapter code through the activity's package accessor, then dismisses the dialog.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.DialogInterface;


class ChapterListActivityClosure2 implements DialogInterface.OnClickListener {
    final ChapterListActivity outer;
    final String code;

    ChapterListActivityClosure2(final ChapterListActivity outer, final String code) {
        this.outer = outer;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 清空本章节的作答记录
        ChapterListActivity.removeRecordByUserIdAndItemCode(outer, code);
        dialog.dismiss();
    }
}
