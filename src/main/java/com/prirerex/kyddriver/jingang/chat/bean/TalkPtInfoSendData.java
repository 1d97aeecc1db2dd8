package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of an errand's sender information (type 61). */
public class TalkPtInfoSendData {
    private String M;

    public String getM() {
        return M;
    }
}
