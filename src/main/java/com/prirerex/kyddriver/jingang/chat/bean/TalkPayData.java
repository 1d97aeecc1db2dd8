package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a payment notice (type 57). */
public class TalkPayData extends TalkSysTextData {
}
