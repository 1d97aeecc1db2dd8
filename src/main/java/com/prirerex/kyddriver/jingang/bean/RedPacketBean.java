package com.prirerex.kyddriver.jingang.bean;

/** The red packet a passenger gave the driver with an order. */
public class RedPacketBean {
    private String id;
    private String nickname;
    /**
     * The amount is a string, shown with "元" added.
     */
    private String money;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }
}
