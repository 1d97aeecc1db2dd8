// Stand-in for Hyphenate's call state listener (SDK not available here): the states and errors
// the call screen reacts to.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED
    }

    enum CallError {
        ERROR_NONE, REJECTED, ERROR_NORESPONSE
    }

    void onCallStateChanged(CallState callState, CallError error);
}
