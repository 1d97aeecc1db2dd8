// Stand-in for Hyphenate's EMClient: only the call manager the call screen uses.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMCallManager callManager = new EMCallManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
