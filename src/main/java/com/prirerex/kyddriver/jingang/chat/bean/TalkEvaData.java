package com.prirerex.kyddriver.jingang.chat.bean;

import java.util.List;

/** The payload of an evaluation (types 33 and 34): the words, F (type 34) and the tags. */
public class TalkEvaData extends TalkSysTextData {
    private String F;
    private P P;

    public String getF() {
        return F;
    }

    public P getP() {
        return P;
    }

    /**
     * The tags sit one level down, so they are read as getP().getTAPS().
     */
    public static class P {
        private List<String> TAPS;

        public List<String> getTAPS() {
            return TAPS;
        }
    }
}
