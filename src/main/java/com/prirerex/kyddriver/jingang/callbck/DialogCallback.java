/*
 * Adds a modal ProgressDialog to JsonCallback. The dialog is built once per callback, shown when
 * the request starts and dismissed when it finishes.
 */
package com.prirerex.kyddriver.jingang.callbck;

import android.app.Activity;
import android.app.ProgressDialog;

/** A JsonCallback that shows a loading dialog while the request runs. */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        super(activity);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        // The isShowing checks stop a repeated start from showing the dialog twice, and stop a
        // finish from dismissing a dialog that is already closed.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
