/*
 * Records a voice clip while the view is pressed. On press, a Recorder installed as the touch
 * listener starts MediaRecorder, writing AMR narrow-band audio into a new temp file in the cache.
 * On release or cancel it stops the recording and passes the file path and whole seconds to the
 * OnRecordListener. The recorder, the file and the start time live in the Recorder between those
 * two events.
 */
package com.prirerex.kyddriver.jingang.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

/** Hold to record: releasing hands the recorded file and its length in seconds to the listener. */
public class RecordVoiceImage extends AppCompatImageView {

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
        setOnTouchListener(new Recorder(onRecordListener));
    }

    /** Records with the microphone into the cache while the view is held (RecordVoiceButton too). */
    static class Recorder implements View.OnTouchListener {
        private final OnRecordListener onRecordListener;
        private MediaRecorder recorder;
        private File file;
        private long startTime;

        Recorder(OnRecordListener onRecordListener) {
            this.onRecordListener = onRecordListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // If the file or the recorder cannot be set up, recorder is left null, so the release
            // that follows reports nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recorder = new MediaRecorder();
                try {
                    file = File.createTempFile("voice", ".amr", v.getContext().getCacheDir());
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                    recorder.setOutputFile(file.getPath());
                    recorder.prepare();
                    recorder.start();
                    startTime = SystemClock.elapsedRealtime();
                } catch (IOException e) {
                    recorder.release();
                    recorder = null;
                }
            } else if (event.getAction() != MotionEvent.ACTION_MOVE && recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
                // The cast applies to the millisecond difference before dividing, so 2500 ms gives
                // 2 and anything under a second gives 0.
                onRecordListener.onRecordFinish(file.getPath(), (int) (SystemClock.elapsedRealtime() - startTime) / 1000);
            }
            // Consuming every event keeps the later move and up events coming to this listener.
            return true;
        }
    }
}
