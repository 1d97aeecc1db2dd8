package com.prirerex.kyddriver.jingang.view;

import android.content.Context;
import android.util.AttributeSet;

/** The errand chats' hold-to-record image, recording as RecordVoiceImage does. */
public class PtRecordVoiceImage extends RecordVoiceImage {
    /**
     * Adds no behaviour of its own; recording comes from RecordVoiceImage.
     */
    public PtRecordVoiceImage(Context context) {
        super(context);
    }

    public PtRecordVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
