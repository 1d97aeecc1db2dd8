package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a finished payment (type 32): the text and the price paid. */
public class TalkPayFinishData {
    private String M;
    private String PRICE;

    public String getM() {
        return M;
    }

    public String getPRICE() {
        return PRICE;
    }
}
