package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of an errand's receiver information (type 58). */
public class TalkPtInfoReceiveData extends TalkSysTextData {
}
