package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a text message (types 5 and 100). */
public class TalkSysTextData {
    private String M;

    public String getM() {
        return M;
    }
}
