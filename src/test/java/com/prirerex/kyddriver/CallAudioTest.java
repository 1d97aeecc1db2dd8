package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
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
        idle();
        for (ActivityController<CallAudioActivity> call : calls) call.destroy();
    }

    private CallAudioActivity call(boolean incoming) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallAudioActivity.class)
                .putExtra("incoming", incoming).putExtra("username", "13900000001");
        ActivityController<CallAudioActivity> call = Robolectric.buildActivity(CallAudioActivity.class, intent).setup();
        calls.add(call);
        idle();
        return call.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void incomingCallIsAnsweredTicksAndHangsUp() {
        CallAudioActivity call = call(true);
        assertEquals("13900000001", text(call, R.id.tv_user_phone));
        assertTrue(CallAudioActivity.isCallRunning());
        click(call, R.id.btn_answer_and_hf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", text(call, R.id.tv_call_duration));

        click(call, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(call.isFinishing());
        assertFalse(CallAudioActivity.isCallRunning());
    }

    @Test
    public void narrowLeavesTheCallRunningBehindMainActivity() {
        CallAudioActivity call = call(true);
        click(call, R.id.btn_answer_and_hf);
        click(call, R.id.btn_call_narrow);
        Intent main = shadowOf(call).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(call.isFinishing());
        assertTrue(CallAudioActivity.isCallRunning());
    }

    @Test
    public void buttonTextsFollowTheCallState() {
        CallAudioActivity incoming = call(true);
        assertEquals("拒绝", text(incoming, R.id.tv_refuse_and_hangup_and_cancel));
        assertEquals("接听", text(incoming, R.id.tv_answer_and_hf));
        click(incoming, R.id.btn_answer_and_hf);
        assertEquals("挂断", text(incoming, R.id.tv_refuse_and_hangup_and_cancel));
        assertEquals("免提", text(incoming, R.id.tv_answer_and_hf));

        CallAudioActivity outgoing = call(false);
        assertEquals("取消", text(outgoing, R.id.tv_refuse_and_hangup_and_cancel));
        assertEquals(View.GONE, outgoing.findViewById(R.id.ll_answer_and_hf).getVisibility());
    }

    @Test
    public void refusingOrCancellingEndsTheCall() {
        CallAudioActivity incoming = call(true);
        click(incoming, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(incoming.isFinishing());
        assertFalse(CallAudioActivity.isCallRunning());

        CallAudioActivity outgoing = call(false);
        click(outgoing, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(outgoing.isFinishing());
        assertFalse(CallAudioActivity.isCallRunning());
    }

    @Test
    public void handsFreeTogglesTheSpeakerphone() {
        CallAudioActivity call = call(true);
        click(call, R.id.btn_answer_and_hf);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertFalse(audio.isSpeakerphoneOn());
        click(call, R.id.btn_answer_and_hf);
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.btn_answer_and_hf);
        assertFalse(audio.isSpeakerphoneOn());
    }
}
