package com.prirerex.kyddriver.jingang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chat.bean.TalkHistoryBean;

@RunWith(RobolectricTestRunner.class)
public class FixUserTalkBeanTest {

    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("uuid", "d1").commit();
    }

    private LMUserMessage fix(int type, int direction, String content) {
        String json = "{\"id\":\"9\",\"type\":" + type + ",\"direction\":" + direction
                + ",\"user_uuid\":\"u1\",\"user_id\":\"11\",\"content\":" + new Gson().toJson(content)
                + ",\"create_time\":\"2024-05-01 08:00\",\"driver\":{\"headimg\":\"driver.jpg\"},\"user\":{\"headimg\":\"user.jpg\"}}";
        return new FixUserTalkBean().fixMessage(new Gson().fromJson(json, TalkHistoryBean.class), true);
    }

    @Test
    public void directionTwoIsTheDriversAnyOtherTheUsers() {
        LMUserMessage driver = fix(5, 2, "{\"M\":\"到了\"}");
        assertEquals("d1", driver.getFromUuid());
        assertEquals("u1", driver.getToUuid());
        assertEquals("driver.jpg", driver.getHeadImg());
        assertEquals("", driver.getUserId());
        assertEquals("到了", driver.getMessage());
        for (int direction : new int[]{0, 1, 3}) {
            LMUserMessage user = fix(5, direction, "{\"M\":\"好\"}");
            assertEquals("u1", user.getFromUuid());
            assertEquals("d1", user.getToUuid());
            assertEquals("user.jpg", user.getHeadImg());
            assertEquals("11", user.getUserId());
        }
    }

    @Test
    public void onlyAVoiceMessageHasALength() {
        LMUserMessage voice = fix(21, 1, "{\"P\":{\"URL\":\"http://h/v.amr\",\"LONG\":\"7\"}}");
        assertEquals("7", voice.getVoiceLength());
        assertEquals("http://h/v.amr", voice.getExtra());
        assertEquals("0", fix(22, 1, "{\"P\":{\"URL\":\"http://h/i.jpg\"}}").getVoiceLength());
    }

    @Test
    public void billsCarryTheirTAndHValues() {
        for (int type : new int[]{28, 30, 65}) {
            LMUserMessage bill = fix(type, 2, "{\"T\":2,\"H\":0,\"M\":\"家具\",\"P\":{\"PRICE\":\"60\"}}");
            assertEquals(2, bill.getBillState());
            assertEquals(0, bill.getBillH());
            assertEquals("家具", bill.getMessage());
            assertEquals("60", bill.getExtra());
        }
        LMUserMessage text = fix(5, 2, "{\"M\":\"到了\"}");
        assertEquals(1, text.getBillState());
        assertEquals(1, text.getBillH());
    }

    @Test
    public void anUnknownTypeGetsTheDefaults() {
        LMUserMessage unknown = fix(99, 1, "{\"M\":\"ignored\",\"P\":{\"URL\":\"x\"}}");
        assertEquals(99, unknown.getType());
        assertEquals("", unknown.getMessage());
        assertEquals("", unknown.getExtra());
        assertEquals("0", unknown.getVoiceLength());
        assertEquals(1, unknown.getBillState());
        assertEquals(1, unknown.getBillH());
        assertTrue(unknown.getTaps().isEmpty());
        assertTrue(unknown.isHistory());
    }
}
