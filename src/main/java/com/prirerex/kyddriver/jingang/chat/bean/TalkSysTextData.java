package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a text message (types 5 and 100); the other payloads with a text extend it. */
public class TalkSysTextData {
    /**
     * The text itself. Every payload extending this class reads it through getM().
     */
    private String M;

    public String getM() {
        return M;
    }
}
