// Stand-in for Hyphenate's call state listener: the states and errors the call screen meets.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { ACCEPTED, DISCONNECTED }

    enum CallError { ERROR_NONE, REJECTED }

    void onCallStateChanged(CallState callState, CallError error);
}
