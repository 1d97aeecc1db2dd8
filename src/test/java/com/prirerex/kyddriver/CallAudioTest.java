package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirerex.kyddriver.jingang.activity.CallAudioActivity;
import com.prirerex.kyddriver.jingang.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The voice call screen over the call service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallAudioTest {
    private final List<ActivityController<CallAudioActivity>> calls = new ArrayList<>();

    @After
    public void closeCalls() {
        calls.forEach(ActivityController::destroy);
    }

    private CallAudioActivity call(boolean incoming) {
        Intent intent = new Intent().putExtra("incoming", incoming).putExtra("username", "13900000001");
        calls.add(Robolectric.buildActivity(CallAudioActivity.class, intent).setup());
        return calls.get(calls.size() - 1).get();
    }

    /** Clicks and returns the view's text after the call service has answered. */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomingCallIsAnsweredTicksAndHangsUp() {
        CallAudioActivity call = call(true);
        assertEquals("13900000001", text(call, R.id.tv_user_phone));
        assertEquals("免提", click(call, R.id.btn_answer_and_hf));
        assertEquals("挂断", text(call, R.id.btn_refuse_and_hangup_and_cancel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", text(call, R.id.tv_call_duration));
        click(call, R.id.btn_call_narrow);
        assertEquals(MainActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertTrue(CallAudioActivity.isCallRunning());

        click(call, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(call.isFinishing());
        assertFalse(CallAudioActivity.isCallRunning());
    }

    @Test
    public void buttonTextsFollowTheCallState() {
        CallAudioActivity incoming = call(true);
        assertEquals("接听", text(incoming, R.id.btn_answer_and_hf));
        click(incoming, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(incoming.isFinishing());

        CallAudioActivity outgoing = call(false);
        assertEquals(View.GONE, outgoing.findViewById(R.id.ll_answer_and_hf).getVisibility());
        assertEquals("取消", text(outgoing, R.id.btn_refuse_and_hangup_and_cancel));
        click(outgoing, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(outgoing.isFinishing());
    }

    @Test
    public void handsFreeTogglesTheSpeakerphone() {
        CallAudioActivity call = call(true);
        AudioManager audio = call.getSystemService(AudioManager.class);
        click(call, R.id.btn_answer_and_hf);
        click(call, R.id.btn_answer_and_hf);
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.btn_answer_and_hf);
        assertFalse(audio.isSpeakerphoneOn());
    }
}
