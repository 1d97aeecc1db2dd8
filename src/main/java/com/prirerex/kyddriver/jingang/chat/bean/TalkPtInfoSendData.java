package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of an errand's sender information (type 61). */
public class TalkPtInfoSendData extends TalkSysTextData {
}
