package com.prirerex.kyddriver.jingang.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirerex.kyddriver.R;

/**
 * The chat screens' loading dialog: one per activity (kept on its window), shown while a chat
 * request runs.
 */
public class ChatLoadingDialog extends Dialog {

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
        View decor = activity.getWindow().getDecorView();
        ChatLoadingDialog dialog = (ChatLoadingDialog) decor.getTag(R.id.chat_loading_dialog);
        if (dialog == null) {
            dialog = new ChatLoadingDialog(activity);
            decor.setTag(R.id.chat_loading_dialog, dialog);
        }
        return dialog;
    }
}
