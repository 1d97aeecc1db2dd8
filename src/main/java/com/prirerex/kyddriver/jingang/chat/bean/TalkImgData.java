package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of an image message (type 22). */
public class TalkImgData {
    private P P;

    public P getP() {
        return P;
    }

    /**
     * The url is nested under P. TalkVideoData reuses this same shape.
     */
    public static class P {
        private String URL;

        public String getURL() {
            return URL;
        }
    }
}
