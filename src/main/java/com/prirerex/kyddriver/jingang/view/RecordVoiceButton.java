/*
 * Gives a button the hold-to-record behaviour by installing RecordVoiceImage's package-private
 * Recorder as its touch listener.
 */
package com.prirerex.kyddriver.jingang.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/** Hold to record a voice message, as RecordVoiceImage does. */
public class RecordVoiceButton extends AppCompatButton {

    public RecordVoiceButton(Context context) {
        super(context);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(RecordVoiceImage.OnRecordListener listener) {
        // Replaces any earlier touch listener; each call starts a fresh Recorder with no recording
        // in progress.
        setOnTouchListener(new RecordVoiceImage.Recorder(listener));
    }
}
