// Stand-in for Hyphenate's EMClient (the chat/call SDK talks to its own device service and
// server, which cannot be had here): only the call manager that the call screen uses.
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
