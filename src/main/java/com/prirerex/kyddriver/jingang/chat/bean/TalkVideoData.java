package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a video message (type 6). */
public class TalkVideoData {
    private P P;

    public P getP() {
        return P;
    }

    public static class P {
        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
