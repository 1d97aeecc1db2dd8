package com.prirerex.kyddriver.jingang.callbck;

import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.view.ChatLoadingDialog;

/** A JsonCallback for the chat screens, with the chat's own loading dialog meanwhile. */
public abstract class ChatDialogCallback<T> extends JsonCallback<T> {
    private final BaseActivity activity;

    public ChatDialogCallback(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // This is shown in onStart and dismissed in onFinish, so both success and error close it.
        ChatLoadingDialog.getInstance(activity).show();
    }

    @Override
    public void onFinish() {
        ChatLoadingDialog.getInstance(activity).dismiss();
    }
}
