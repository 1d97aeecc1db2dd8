/*
 * Exercises the voice call screen end to end. An incoming call broadcast makes the app start the
 * call screen, and the tests then click its buttons and drive the call manager. They check the
 * button labels, the duration counter, rotation, the speakerphone and the main screen's bottom bar
 * while a call runs. Every call screen built is kept in a list and destroyed after the test.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.prirerex.kyddriver.jingang.activity.CallAudioActivity;
import com.prirerex.kyddriver.jingang.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The voice call screen over the call service stand-in. */
public class CallAudioTest extends ServerTest {
    /**
     * Filled by call(). closeCalls destroys each entry after every test, whether the test passed
     * or failed.
     */
    private final List<ActivityController<CallAudioActivity>> calls = new ArrayList<>();

    @After
    public void closeCalls() {
        calls.forEach(ActivityController::destroy);
    }

    private ActivityController<CallAudioActivity> call(Intent intent) {
        // setup() takes the screen through create, start and resume before the controller is
        // stored and returned.
        calls.add(Robolectric.buildActivity(CallAudioActivity.class, intent).setup());
        return calls.get(calls.size() - 1);
    }

    /** The other side rings (the call service's broadcast); the screen the app opens for it. */
    private ActivityController<CallAudioActivity> ring(String from) {
        Application app = RuntimeEnvironment.getApplication();
        // Broadcasts the action the call manager reports for incoming calls, with the caller's
        // number in the from extra. Idling the main looper lets the receiver run and start the
        // call screen, and that started intent is what gets built.
        app.sendBroadcast(new Intent(EMClient.getInstance().callManager().getIncomingCallBroadcastAction()).putExtra("from", from));
        shadowOf(Looper.getMainLooper()).idle();
        return call(shadowOf(app).getNextStartedActivity());
    }

    /** Clicks and returns the view's text after the call service has answered. */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The looper is idled before the read so the label reflects what the click's callbacks
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRingIsAnsweredTicksOutlastsARotationAndItsBarGoesWhenTheOtherSideHangsUp() {
        ActivityController<CallAudioActivity> controller = ring("13900000001");
        CallAudioActivity call = controller.get();
        assertEquals("13900000001", text(call, R.id.tv_user_phone));
        assertEquals("拒绝", text(call, R.id.btn_refuse_and_hangup_and_cancel));
        // Answering turns the answer button into the hands-free toggle and the refuse button into
        // hang-up.
        assertEquals("免提", click(call, R.id.btn_answer_and_hf));
        assertEquals("挂断", text(call, R.id.btn_refuse_and_hangup_and_cancel));
        // 3.5 seconds of looper time is past three one-second ticks but short of four, so the
        // counter must read 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", text(call, R.id.tv_call_duration));
        Configuration turned = new Configuration(call.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity on a configuration change unless the activity handles
        // the change itself. assertSame checks that the same instance survived and is still in the
        // call.
        controller.configurationChange(turned);
        assertSame(call, controller.get());
        assertEquals("通话中", text(call, R.id.tv_connecttips));

        // Narrowing the call starts MainActivity. Building it from that intent must show the
        // bottom bar while the call runs.
        click(call, R.id.btn_call_narrow);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(call).getNextStartedActivity()).setup().get();
        waitIdle();
        View bar = main.findViewById(R.id.flMainBottom);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // the other side hangs up
        EMClient.getInstance().callManager().endCall();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the end has been processed, the bar hides, the call screen finishes and the static
        // running flag is cleared.
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(call.isFinishing());
        assertFalse(CallAudioActivity.isCallRunning());
    }

    @Test
    public void buttonTextsFollowTheCallState() {
        // An incoming call offers 接听, and refusing it finishes the screen.
        CallAudioActivity incoming = ring("13900000002").get();
        assertEquals("接听", text(incoming, R.id.btn_answer_and_hf));
        click(incoming, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(incoming.isFinishing());

        // An intent with a username extra opens an outgoing call. The answer group is hidden and
        // the single button reads 取消 until it is pressed.
        CallAudioActivity outgoing = call(new Intent().putExtra("username", "13900000001")).get();
        assertEquals(View.GONE, outgoing.findViewById(R.id.ll_answer_and_hf).getVisibility());
        assertEquals("取消", text(outgoing, R.id.btn_refuse_and_hangup_and_cancel));
        click(outgoing, R.id.btn_refuse_and_hangup_and_cancel);
        assertTrue(outgoing.isFinishing());
    }

    @Test
    public void handsFreeTogglesTheSpeakerphone() {
        CallAudioActivity call = ring("13900000001").get();
        AudioManager audio = call.getSystemService(AudioManager.class);
        // The first click answers the call. The second click turns the speaker on and the third
        // turns it off.
        click(call, R.id.btn_answer_and_hf);
        click(call, R.id.btn_answer_and_hf);
        assertTrue(audio.isSpeakerphoneOn());
        click(call, R.id.btn_answer_and_hf);
        assertFalse(audio.isSpeakerphoneOn());
    }
}
