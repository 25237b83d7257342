/*
 * Dialog button listener that first dismisses the dialog and then finishes the WebViewActivity,
 * closing the page. It ignores which button was pressed.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.DialogInterface;

class WebViewActivityInitDataClosure implements DialogInterface.OnClickListener {
    final WebViewActivity activity;

    WebViewActivityInitDataClosure(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface$OnClickListener
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
