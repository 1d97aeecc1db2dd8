package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a finished payment (type 32): the text and the price paid. */
public class TalkPayFinishData extends TalkSysTextData {
    /**
     * The price is kept as the text sent, not as a number.
     */
    private String PRICE;

    public String getPRICE() {
        return PRICE;
    }
}
