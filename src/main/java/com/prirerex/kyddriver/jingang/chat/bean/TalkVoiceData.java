package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a voice message (type 21): its url and its length in seconds. */
public class TalkVoiceData {
    private P P;

    public P getP() {
        return P;
    }

    public static class P {
        private String URL;
        /**
         * The length in seconds as text, the same value ChatPtActivity puts in LONG.
         */
        private String LONG;

        public String getURL() {
            return URL;
        }

        public String getLONG() {
            return LONG;
        }
    }
}
