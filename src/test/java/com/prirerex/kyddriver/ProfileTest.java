/*
 * Robolectric tests of UserActivity and its editor screens against the test server. Each edit
 * clicks a profile row, keeps the intent that was started, runs the editor from that intent, and
 * then delivers result code 7 back to the profile, which must show the new value. openEditor
 * stores the request that returnResult later answers, so the two calls must follow each other for
 * each edit. Other tests cover the head upload and a reply with a code other than 100.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.kyddriver.jingang.activity.UserActivity;
import com.prirerex.kyddriver.jingang.activity.UserSetActivity;
import com.prirerex.kyddriver.jingang.activity.UserSetTypeActivity;
import com.prirerex.kyddriver.jingang.activity.UserSexSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The driver's profile (UserActivity) and its editors, against the server stand-in. */
public class ProfileTest extends ServerTest {
    private UserActivity user;
    /**
     * The intent from the last openEditor call. returnResult answers it.
     */
    private Intent request;

    private void openProfile() {
        user = Robolectric.buildActivity(UserActivity.class).setup().get();
        waitIdle();
    }

    private String text(int id) {
        return ((TextView) user.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the row started exactly the expected editor class.
     */
    private <T extends Activity> T openEditor(int row, Class<T> editor) {
        user.findViewById(row).performClick();
        request = shadowOf(user).getNextStartedActivity();
        assertEquals(editor.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(editor, request).setup().get();
    }

    private void enter(Activity editor, String value) {
        ((EditText) editor.findViewById(R.id.etUserSet)).setText(value);
        editor.findViewById(R.id.butUserSet).performClick();
        waitIdle();
    }

    /**
     * The editor must have finished with code 7. The result is delivered with null data, so the
     * assertions that follow show the profile updating its values by itself.
     */
    private void returnResult(Activity editor) {
        assertTrue(editor.isFinishing());
        assertEquals(7, shadowOf(editor).getResultCode());
        shadowOf(user).receiveResult(request, 7, null);
        waitIdle();
    }

    @Test
    public void editNameThroughUserSetActivityBlankSendsNothing() {
        openProfile();
        UserSetActivity set = openEditor(R.id.linUserName, UserSetActivity.class);
        assertEquals("name", request.getStringExtra("type"));
        assertEquals("王师傅", request.getStringExtra("param"));
        // Spaces alone count as blank. The editor shows its prompt, stays open and sends no
        // update.
        enter(set, "   ");
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing() || server.log.toString().contains("/driver/updateDriverInfo"));

        // The spaces around the name are trimmed before the name is saved.
        enter(set, " 李师傅 ");
        returnResult(set);
        assertEquals("李师傅", text(R.id.tvUserName));
    }

    @Test
    public void setSexThroughUserSexSetActivity() {
        openProfile();
        UserSexSetActivity sex = openEditor(R.id.linUserSex, UserSexSetActivity.class);
        // The editor receives the current value. Choosing rbAddSex2 and saving changes it.
        assertEquals("男", request.getStringExtra("sex"));
        sex.findViewById(R.id.rbAddSex2).performClick();
        sex.findViewById(R.id.button).performClick();
        waitIdle();
        returnResult(sex);
        assertEquals("女", text(R.id.tvUserSex));
    }

    @Test
    public void setLifeTypeThroughUserSetTypeActivity() {
        openProfile();
        UserSetTypeActivity type = openEditor(R.id.linUserLifeType, UserSetTypeActivity.class);
        assertEquals("保洁", request.getStringExtra("param"));
        enter(type, "搬家");
        returnResult(type);
        assertEquals("搬家", text(R.id.tvUserLifeType));
    }

    @Test
    public void profileShowsItsSectionsAndUploadsTheHead() throws Exception {
        openProfile();
        // For the seeded driver, the section behind linUserCs is hidden and the section behind
        // linUserLife is shown.
        assertEquals(View.GONE, user.findViewById(R.id.linUserCs).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.linUserLife).getVisibility());

        user.findViewById(R.id.linUserHead).performClick();
        Intent pick = shadowOf(user).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // Writes a 4×4 PNG to the cache and hands back its file Uri as the picked image. The test
        // then waits until the head view holds a bitmap tagged with the headimg address that the
        // server saved.
        File picked = new File(user.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitIdle();
        String url = server.driver(Map.of("token", "t1")).get("headimg").getAsString();
        ImageView head = user.findViewById(R.id.qivUserHead);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && url.equals(head.getTag()));
    }

    @Test
    public void replyOtherThan100KeepsTheScreenAndShowsItsMsg() {
        // A token the server does not accept makes each reply carry a code other than 100 and a
        // message. The screen shows the message as a toast and the editor stays open.
        App.getInstance().getUserPrefs().edit().putString("token", "gone").commit();
        openProfile();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        UserSetActivity set = openEditor(R.id.linUserName, UserSetActivity.class);
        enter(set, "李师傅");
        assertTrue(server.log.toString().contains("/driver/updateDriverInfo"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }
}
