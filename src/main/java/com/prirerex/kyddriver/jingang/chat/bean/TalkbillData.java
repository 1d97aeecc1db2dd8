package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a bill (types 28, 30, 65): T, H, the goods text and the price. */
public class TalkbillData extends TalkSysTextData {
    private int T;
    private int H;
    private P P;

    public int getT() {
        return T;
    }

    public int getH() {
        return H;
    }

    public P getP() {
        return P;
    }

    /**
     * Only the price is nested under P. The goods text is M, inherited from TalkSysTextData.
     */
    public static class P {
        private String PRICE;

        public String getPRICE() {
            return PRICE;
        }
    }
}
