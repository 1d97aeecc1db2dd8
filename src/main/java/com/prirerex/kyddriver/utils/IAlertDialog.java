/*
 * Builds and shows a two-button alert in one call and returns the dialog already showing.
 */
package com.prirerex.kyddriver.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class IAlertDialog {
    public static AlertDialog showDialog(Context context, String title, String msg, String ok, String cancel,
                                         DialogInterface.OnClickListener onOk) {
        // onOk runs for the positive button; the negative button has no listener and only
        // dismisses.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ok, onOk)
                .setNegativeButton(cancel, null)
                .show();
    }
}
