package com.prirerex.kyddriver.jingang.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.prirerex.kyddriver.R;

/**
 * The chat screens' loading dialog: one per activity (kept on its window), shown while a chat
 * request runs.
 */
public class ChatLoadingDialog extends ProgressDialog {

    /**
     * Private, so getInstance is the only way to get one.
     */
    private ChatLoadingDialog(Activity activity) {
        super(activity);
        setMessage("加载中...");
    }

    public static ChatLoadingDialog getInstance(Activity activity) {
        // The dialog is kept as a tag on the activity's decor view. Repeated calls for one
        // activity return the same dialog, and it lives as long as that window.
        View decor = activity.getWindow().getDecorView();
        ChatLoadingDialog dialog = (ChatLoadingDialog) decor.getTag(R.id.chat_loading_dialog);
        if (dialog == null) {
            dialog = new ChatLoadingDialog(activity);
            decor.setTag(R.id.chat_loading_dialog, dialog);
        }
        return dialog;
    }
}
