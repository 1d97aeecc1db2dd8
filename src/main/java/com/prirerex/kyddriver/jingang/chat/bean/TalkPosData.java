package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a position message (type 26): the point ("lat,lng") and its address. */
public class TalkPosData {
    private P P;

    public P getP() {
        return P;
    }

    /**
     * Both values are nested under P as text. The point is one string, not two numbers.
     */
    public static class P {
        private String POINT;
        private String ADDRESS;

        public String getPOINT() {
            return POINT;
        }

        public String getADDRESS() {
            return ADDRESS;
        }
    }
}
