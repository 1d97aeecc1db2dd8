package com.prirerex.kyddriver.jingang.chat.bean;

/** The payload of a video message (type 6), shaped as an image's. */
public class TalkVideoData extends TalkImgData {
}
