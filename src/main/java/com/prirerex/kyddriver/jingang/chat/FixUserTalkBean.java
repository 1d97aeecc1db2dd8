/*
 * Turns one TalkHistoryBean chat record into an LMUserMessage. It first takes sender uuid,
 * receiver uuid, avatar and user id from the record's direction, with the local App uuid standing
 * on one side. It then parses the JSON content with a payload class chosen by the numeric type,
 * producing message text, an extra string, voice length, tValue, hValue and a taps list. Type
 * codes without a case skip parsing and keep the defaults.
 */
package com.prirerex.kyddriver.jingang.chat;

import chat.bean.TalkHistoryBean;

import com.lmlibrary.utils.GsonUtils;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.jingang.chat.bean.TalkEvaData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkImgData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkPayData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkPayFinishData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkPosData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkPtInfoReceiveData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkPtInfoSendData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkSysTextData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkVideoData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkVoiceData;
import com.prirerex.kyddriver.jingang.chat.bean.TalkbillData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so one instance can convert any number of records.
 */
public class FixUserTalkBean {
   /**
    * flag is copied unchanged into the result. For each listed type, content must hold the fields
    * that case reads, because the getter chains have no null checks.
    */
   LMUserMessage fixMessage(TalkHistoryBean bean, boolean flag) {
      // Defaults used by every type that does not set them: empty message and extra, an empty taps
      // list, and hValue 1.
      String message = "";
      String extra = "";
      List taps = new ArrayList();
      int hValue = 1;
      String toUuid;
      String headImg;
      String fromUuid;
      String userId;
      // direction 2: sent by the driver to the user
      if (bean.getDirection() == 2) {
         // When the driver is the sender, the local App uuid goes in the from slot and the
         // driver's avatar is used.
         fromUuid = App.getInstance().getUuid();
         toUuid = bean.getUser_uuid();
         headImg = bean.getDriver().getHeadimg();
         userId = "";
      } else {
         // Any direction other than 2 is treated as sent by the user. The App uuid becomes the
         // receiver, and the user's avatar and the record's user id are used.
         fromUuid = bean.getUser_uuid();
         toUuid = App.getInstance().getUuid();
         headImg = bean.getUser().getHeadimg();
         userId = bean.getUser_id();
      }

      String content = bean.getContent();
      String voiceLength;
      // Every branch below assigns tValue and voiceLength, which Java requires before the
      // constructor call.
      int tValue;
      switch(bean.getType()) {
      case 5:
         message = GsonUtils.gsonIntance().gsonToBean(content, TalkSysTextData.class).getM();
         tValue = 1;
         voiceLength = "0";
         break;
      case 6:
         tValue = 1;
         extra = GsonUtils.gsonIntance().gsonToBean(content, TalkVideoData.class).getP().getURL();
         voiceLength = "0";
         break;
      case 21:
         TalkVoiceData voiceData = GsonUtils.gsonIntance().gsonToBean(content, TalkVoiceData.class);
         tValue = 1;
         extra = voiceData.getP().getURL();
         // Only type 21 reads a real voice length from the payload's LONG. Every other type passes
         // "0".
         voiceLength = voiceData.getP().getLONG();
         break;
      case 22:
         tValue = 1;
         extra = GsonUtils.gsonIntance().gsonToBean(content, TalkImgData.class).getP().getURL();
         voiceLength = "0";
         break;
      // Type 26 fills both strings from one payload: POINT goes into extra and ADDRESS into
      // message.
      case 26:
         TalkPosData posData = GsonUtils.gsonIntance().gsonToBean(content, TalkPosData.class);
         tValue = 1;
         extra = posData.getP().getPOINT();
         message = posData.getP().getADDRESS();
         voiceLength = "0";
         break;
      // Types 28, 30 and 65 are parsed identically with TalkbillData. tValue and hValue come from
      // the payload's T and H instead of the defaults, message comes from M, and extra comes from
      // PRICE.
      case 28:
         TalkbillData billData28 = GsonUtils.gsonIntance().gsonToBean(content, TalkbillData.class);
         tValue = billData28.getT();
         hValue = billData28.getH();
         message = billData28.getM();
         extra = billData28.getP().getPRICE();
         voiceLength = "0";
         break;
      case 30:
         TalkbillData billData30 = GsonUtils.gsonIntance().gsonToBean(content, TalkbillData.class);
         tValue = billData30.getT();
         hValue = billData30.getH();
         message = billData30.getM();
         extra = billData30.getP().getPRICE();
         voiceLength = "0";
         break;
      case 32:
         TalkPayFinishData payFinishData = GsonUtils.gsonIntance().gsonToBean(content, TalkPayFinishData.class);
         tValue = 1;
         message = payFinishData.getM();
         extra = payFinishData.getPRICE();
         voiceLength = "0";
         break;
      // Types 33 and 34 both take taps from TAPS, but only 34 fills extra, from F. A type 33
      // record keeps extra as "".
      case 33:
         TalkEvaData evaData33 = GsonUtils.gsonIntance().gsonToBean(content, TalkEvaData.class);
         message = evaData33.getM();
         taps = evaData33.getP().getTAPS();
         tValue = 1;
         voiceLength = "0";
         break;
      case 34:
         TalkEvaData evaData34 = GsonUtils.gsonIntance().gsonToBean(content, TalkEvaData.class);
         message = evaData34.getM();
         extra = evaData34.getF();
         taps = evaData34.getP().getTAPS();
         tValue = 1;
         voiceLength = "0";
         break;
      case 57:
         tValue = 1;
         message = GsonUtils.gsonIntance().gsonToBean(content, TalkPayData.class).getM();
         voiceLength = "0";
         break;
      case 58:
         tValue = 1;
         message = GsonUtils.gsonIntance().gsonToBean(content, TalkPtInfoReceiveData.class).getM();
         voiceLength = "0";
         break;
      case 61:
         tValue = 1;
         message = GsonUtils.gsonIntance().gsonToBean(content, TalkPtInfoSendData.class).getM();
         voiceLength = "0";
         break;
      case 65:
         TalkbillData billData65 = GsonUtils.gsonIntance().gsonToBean(content, TalkbillData.class);
         tValue = billData65.getT();
         hValue = billData65.getH();
         message = billData65.getM();
         extra = billData65.getP().getPRICE();
         voiceLength = "0";
         break;
      case 100:
         tValue = 1;
         message = GsonUtils.gsonIntance().gsonToBean(content, TalkSysTextData.class).getM();
         voiceLength = "0";
         break;
      // For an unlisted type the content is never parsed, so the result has an empty message and
      // extra, tValue 1 and voice length "0".
      default:
         tValue = 1;
         voiceLength = "0";
      }

      // Worked example: a direction 2, type 21 record yields the App uuid as sender, the record's
      // user uuid as receiver, the driver avatar, userId "", the payload URL as extra, LONG as
      // voice length, and tValue and hValue of 1. The remaining arguments are a constant 1 and
      // fixed empty strings.
      return new LMUserMessage(bean.getId(), bean.getType(), message, extra, 1, fromUuid, toUuid, headImg, bean.getCreate_time(), "", voiceLength, "", "", "", "", "", "", userId, flag, tValue, hValue, taps);
   }
}
