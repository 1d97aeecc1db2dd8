package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a payment notice (type 57). */
public class TalkPayData {
    private String M;

    public String getM() {
        return M;
    }
}
