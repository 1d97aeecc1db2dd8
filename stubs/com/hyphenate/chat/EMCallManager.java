// Stand-in for Hyphenate's EMCallManager (its call service is not available here): one call, no
// audio; each action reports the new state to the listeners on the main thread. A ring from the
// other side is the broadcast of getIncomingCallBroadcastAction(), sent by whoever plays that side.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** The broadcast this service sends when a call rings; the caller's name is in the extra "from". */
    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.chat.INCOMING_CALL";
    }

    /** Rings the other side until it answers. */
    public void makeVoiceCall(String username) {
    }

    public void answerCall() {
        report(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void rejectCall() {
        report(CallState.DISCONNECTED, CallError.REJECTED);
    }

    public void endCall() {
        report(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    private void report(CallState state, CallError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(state, error);
        });
    }
}
