package com.prirerex.kyddriver.jingang.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/** The chat screens' loading dialog: one per activity, shown while a chat request runs. */
public class ChatLoadingDialog extends Dialog {
    private static final Map<Activity, ChatLoadingDialog> DIALOGS = new WeakHashMap<>();

    private ChatLoadingDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText("加载中...");
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public static ChatLoadingDialog getInstance(Activity activity) {
        ChatLoadingDialog dialog = DIALOGS.get(activity);
        if (dialog == null) {
            dialog = new ChatLoadingDialog(activity);
            DIALOGS.put(activity, dialog);
        }
        return dialog;
    }
}
