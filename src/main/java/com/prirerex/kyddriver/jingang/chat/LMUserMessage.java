package com.prirerex.kyddriver.jingang.chat;

import java.util.List;

/**
 * One chat message as the chat screens show it, made from a history record by FixUserTalkBean.
 */
public class LMUserMessage {
    /**
     * The message type code, as listed on the payload beans (5, 21, 22, 26 and so on).
     */
    private int type;
    /** The text: the message itself, a position's address, a bill's goods, an evaluation's words. */
    private String message;
    /** The attachment: an image/voice/video url, a position's point, a bill's price. */
    private String extra;
    /**
     * The id of whoever sent the message.
     */
    private String fromUuid;
    private String headImg;
    private String createTime;
    /**
     * Kept as text, as it arrives.
     */
    private String voiceLength;
    /** The user's id, for messages the user sent ("" for the driver's). */
    private String userId;
    /** A bill's T value (1 = waiting to be paid) and H value; 1 for the other types. */
    private int billState;
    private int billH;
    /** An evaluation's tags. */
    private List taps;

    /** id, sendState, toUuid, history and the blank slots are not kept. */
    public LMUserMessage(String id, int type, String message, String extra, int sendState, String fromUuid,
                         String toUuid, String headImg, String createTime, String blank1, String voiceLength,
                         String blank2, String blank3, String blank4, String blank5, String blank6,
                         String blank7, String userId, boolean history, int billState, int billH, List taps) {
        this.type = type;
        this.message = message;
        this.extra = extra;
        this.fromUuid = fromUuid;
        this.headImg = headImg;
        this.createTime = createTime;
        this.voiceLength = voiceLength;
        this.userId = userId;
        this.billState = billState;
        this.billH = billH;
        this.taps = taps;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public String getFromUuid() {
        return fromUuid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public String getUserId() {
        return userId;
    }

    public int getBillState() {
        return billState;
    }

    public int getBillH() {
        return billH;
    }

    public List getTaps() {
        return taps;
    }
}
