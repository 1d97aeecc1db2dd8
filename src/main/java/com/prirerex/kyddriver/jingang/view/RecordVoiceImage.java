package com.prirerex.kyddriver.jingang.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record: pressing starts a MediaRecorder into a file in the cache, releasing stops it
 * and hands the file and its length in seconds to the listener; a cancelled touch drops it.
 */
public class RecordVoiceImage extends AppCompatImageView {
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private OnRecordListener onRecordListener;

    public interface OnRecordListener {
        void onRecordFinish(String path, int seconds);
    }

    public RecordVoiceImage(Context context) {
        super(context);
    }

    public RecordVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecord();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                stopRecord(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecord(false);
                break;
        }
        return true;
    }

    private void startRecord() {
        try {
            file = File.createTempFile("voice", ".amr", getContext().getCacheDir());
        } catch (IOException e) {
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecord(boolean send) {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before anything was recorded
            send = false;
        }
        recorder.release();
        recorder = null;
        int seconds = (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000);
        if (send && onRecordListener != null) {
            onRecordListener.onRecordFinish(file.getAbsolutePath(), seconds);
        } else {
            file.delete();
        }
    }
}
