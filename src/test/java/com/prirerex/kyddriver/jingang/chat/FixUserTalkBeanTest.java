package com.prirerex.kyddriver.jingang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chat.bean.TalkHistoryBean;

@RunWith(RobolectricTestRunner.class)
public class FixUserTalkBeanTest {

    private LMUserMessage fix(int type, int direction, String content) {
        // The driver's uuid "d1" is stored first, because messages with direction 2 take their
        // sender uuid from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("uuid", "d1").commit();
        // The content is written through toJson, so it stays one escaped string that holds its own
        // JSON.
        String json = "{'type':" + type + ",'direction':" + direction + ",'user_uuid':'u1','user_id':'11','content':"
                + new Gson().toJson(content) + ",'driver':{'headimg':'d.jpg'},'user':{'headimg':'u.jpg'}}";
        return new FixUserTalkBean().fixMessage(new Gson().fromJson(json, TalkHistoryBean.class), true);
    }

    @Test
    public void directionTwoIsTheDriversAnyOtherTheUsers() {
        LMUserMessage driver = fix(5, 2, "{'M':'到了'}");
        assertEquals("d1", driver.getFromUuid());
        assertEquals("d.jpg", driver.getHeadImg());
        // A driver's message carries an empty user id, while a user's message carries user_id "11"
        // and the user's head image.
        assertEquals("", driver.getUserId());
        assertEquals("到了", driver.getMessage());
        for (int direction : new int[]{0, 1, 3}) {
            LMUserMessage user = fix(5, direction, "{'M':'好'}");
            assertEquals("u1", user.getFromUuid());
            assertEquals("u.jpg", user.getHeadImg());
            assertEquals("11", user.getUserId());
        }
    }

    @Test
    public void onlyAVoiceMessageHasALength() {
        // Only type 21 reads P.LONG. Type 22 has a URL but its voice length stays at "0".
        assertEquals("7", fix(21, 1, "{'P':{'URL':'v.amr','LONG':'7'}}").getVoiceLength());
        assertEquals("0", fix(22, 1, "{'P':{'URL':'i.jpg'}}").getVoiceLength());
    }

    @Test
    public void billsCarryTheirTAndHValues() {
        for (int type : new int[]{28, 30, 65}) {
            // For types 28, 30 and 65, T gives the bill state, H gives the bill H value, and
            // P.PRICE becomes the extra.
            LMUserMessage bill = fix(type, 2, "{'T':2,'H':0,'M':'家具','P':{'PRICE':'60'}}");
            assertEquals(2, bill.getBillState());
            assertEquals(0, bill.getBillH());
            assertEquals("60", bill.getExtra());
        }
    }

    @Test
    public void anUnknownTypeGetsTheDefaults() {
        // Type 99 ignores M and P and keeps the defaults: empty texts, length "0", 1 for both bill
        // fields, and no taps.
        LMUserMessage unknown = fix(99, 1, "{'M':'x','P':{'URL':'x'}}");
        assertEquals("", unknown.getMessage());
        assertEquals("", unknown.getExtra());
        assertEquals("0", unknown.getVoiceLength());
        assertEquals(1, unknown.getBillState());
        assertEquals(1, unknown.getBillH());
        assertTrue(unknown.getTaps().isEmpty());
    }
}
