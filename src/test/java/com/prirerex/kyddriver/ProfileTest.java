package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirerex.kyddriver.jingang.activity.UserActivity;
import com.prirerex.kyddriver.jingang.activity.UserSetActivity;
import com.prirerex.kyddriver.jingang.activity.UserSetTypeActivity;
import com.prirerex.kyddriver.jingang.activity.UserSexSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The driver's profile (UserActivity) and its editors, against the server stand-in. */
public class ProfileTest extends ServerTest {

    private UserActivity openProfile() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        waitIdle();
        return user;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row, starts the editor it asked for and returns it with the request. */
    private <T extends Activity> T openEditor(UserActivity user, int row, Class<T> editor, Intent[] started) {
        user.findViewById(row).performClick();
        started[0] = shadowOf(user).getNextStartedActivity();
        assertEquals(editor.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(editor, started[0]).setup().get();
    }

    /** The editor closed with 7; hands that back to the profile, which reloads. */
    private void returnResult(UserActivity user, Activity editor, Intent request) {
        assertTrue(editor.isFinishing());
        assertEquals(7, shadowOf(editor).getResultCode());
        shadowOf(user).receiveResult(request, 7, null);
        waitIdle();
    }

    @Test
    public void editNameThroughUserSetActivity() {
        UserActivity user = openProfile();
        assertEquals("王师傅", text(user, R.id.tvUserName));
        Intent[] request = new Intent[1];
        UserSetActivity set = openEditor(user, R.id.linUserName, UserSetActivity.class, request);
        assertEquals("name", request[0].getStringExtra("type"));
        assertEquals("王师傅", ((EditText) set.findViewById(R.id.etUserSet)).getText().toString());

        ((EditText) set.findViewById(R.id.etUserSet)).setText(" 李师傅 ");
        set.findViewById(R.id.butUserSet).performClick();
        waitIdle();
        returnResult(user, set, request[0]);
        assertEquals("李师傅", text(user, R.id.tvUserName));
    }

    @Test
    public void setSexThroughUserSexSetActivity() {
        UserActivity user = openProfile();
        Intent[] request = new Intent[1];
        UserSexSetActivity sex = openEditor(user, R.id.linUserSex, UserSexSetActivity.class, request);
        assertEquals("男", request[0].getStringExtra("sex"));

        sex.findViewById(R.id.rbAddSex2).performClick();
        sex.findViewById(R.id.button).performClick();
        waitIdle();
        returnResult(user, sex, request[0]);
        assertEquals("女", text(user, R.id.tvUserSex));
    }

    @Test
    public void setLifeTypeThroughUserSetTypeActivity() {
        UserActivity user = openProfile();
        Intent[] request = new Intent[1];
        UserSetTypeActivity type = openEditor(user, R.id.linUserLifeType, UserSetTypeActivity.class, request);
        assertEquals("保洁", request[0].getStringExtra("param"));

        ((EditText) type.findViewById(R.id.etUserSet)).setText("搬家");
        type.findViewById(R.id.butUserSet).performClick();
        waitIdle();
        returnResult(user, type, request[0]);
        assertEquals("搬家", text(user, R.id.tvUserLifeType));
    }

    @Test
    public void profileShowsItsSectionsAndUploadsTheHead() throws Exception {
        UserActivity user = openProfile();
        // the seed's driver runs a life service and no shop
        assertEquals(View.VISIBLE, user.findViewById(R.id.linUserDriver).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.linUserCs).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.linUserLife).getVisibility());
        assertEquals("杭州市西湖区", text(user, R.id.tvUserHome));
        assertEquals("王师傅家政", text(user, R.id.tvUserLifeName));

        user.findViewById(R.id.linUserHead).performClick();
        Intent pick = shadowOf(user).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Context app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitIdle();
        JsonObject driver = server.area("driver").getAsJsonArray("drivers").get(0).getAsJsonObject();
        String url = driver.get("headimg").getAsString();
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
        ImageView head = user.findViewById(R.id.qivUserHead);
        waitFor(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(url, head.getTag());
    }

    @Test
    public void blankEntryShowsHintAndSendsNothing() {
        UserActivity user = openProfile();
        UserSetActivity set = openEditor(user, R.id.linUserHome, UserSetActivity.class, new Intent[1]);
        ((EditText) set.findViewById(R.id.etUserSet)).setText("   ");
        set.findViewById(R.id.butUserSet).performClick();
        waitIdle();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
        assertTrue(server.log.stream().noneMatch(line -> line.startsWith("/driver/updateDriverInfo")));
    }

    @Test
    public void replyOtherThan100KeepsTheScreenAndShowsItsMsg() {
        // the stored login is no longer known to the server
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("token", "gone").commit();
        UserActivity user = openProfile();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        UserSetActivity set = openEditor(user, R.id.linUserName, UserSetActivity.class, new Intent[1]);
        ((EditText) set.findViewById(R.id.etUserSet)).setText("李师傅");
        set.findViewById(R.id.butUserSet).performClick();
        waitIdle();
        assertTrue(server.log.stream().anyMatch(line -> line.startsWith("/driver/updateDriverInfo")));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }
}
