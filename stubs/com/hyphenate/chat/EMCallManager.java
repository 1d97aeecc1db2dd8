// Stand-in for Hyphenate's EMCallManager (the voice call runs through Hyphenate's device service
// and server, not available here): one call at a time, no audio; every action reports the new
// state to the listeners on the main thread, as the real service does after it happens.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** Rings the other side: connecting, then connected (ringing there) until it answers. */
    public void makeVoiceCall(String username) {
        report(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        report(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() {
        report(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() {
        report(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.REJECTED);
    }

    public void endCall() {
        report(EMCallStateChangeListener.CallState.DISCONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    private void report(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        main.post(() -> {
            for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(state, error);
        });
    }
}
