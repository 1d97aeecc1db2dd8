/*
 * Drives the driver certification form and the qualification image screen through Robolectric
 * against the test server, and checks both what the screens show and what the server stores.
 * Helpers open a screen and wait, click a view and wait, and answer an image picker with a freshly
 * written 4x4 PNG. The main test chains them to fill the form, choose areas from dialogs, submit,
 * and then reopen the screen to see the saved values read back.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirerex.kyddriver.jingang.activity.AutingActivity;
import com.prirerex.kyddriver.jingang.activity.JianjieZizhiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The certification form (AutingActivity) and the qualification images (JianjieZizhiActivity). */
public class AutingTest extends ServerTest {

    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, and waitIdle follows before
        // the screen goes back to the caller.
        T activity = Robolectric.buildActivity(screen).setup().get();
        waitIdle();
        return activity;
    }

    /** Taps the image view, answers the picker with a small PNG and waits until it shows. */
    private void pickImage(Activity activity, int id) throws Exception {
        click(activity, id);
        // The click must have launched a picker. Its intent is taken from the activity's queue of
        // started intents and its MIME type is checked before it is answered.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        File picked = new File(activity.getCacheDir(), "picked.png");
        // The PNG is written to the cache directory so that the result URI points at a real file
        // the screen can decode.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as a RESULT_OK answer to the same intent the screen started, so the
        // screen matches it to its own request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView view = activity.findViewById(id);
        // Polls until the view holds a BitmapDrawable rather than checking once, because the
        // picked image is set only after the result has been handled.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitIdle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void driverFillsPostsAndReadsBackTheCertification() throws Exception {
        AutingActivity auting = open(AutingActivity.class);
        assertEquals(View.VISIBLE, auting.findViewById(R.id.linAuting1).getVisibility());
        assertEquals(View.GONE, auting.findViewById(R.id.linAutingShopName).getVisibility());
        // The same text goes into every listed field, so any of them can be read back later as
        // 王大明.
        int[] texts = {R.id.etAutingName, R.id.etAutingId, R.id.etAutingCar_name, R.id.etAutingBusiness_card,
                R.id.etBangdingAlipay};
        for (int id : texts) ((EditText) auting.findViewById(id)).setText("王大明");
        for (int id : new int[]{R.id.ivAutingId0, R.id.qivHeadImage, R.id.ivAutingDriver0, R.id.ivAutingDriver1,
                R.id.ivAutingCar0, R.id.ivAutingCar1, R.id.ivAutingFace}) {
            pickImage(auting, id);
        }
        // Each of the three area rows opens a list dialog and the first item is chosen at each
        // level. After the third row, it shows 西湖区.
        for (int row : new int[]{R.id.linAutingArea0, R.id.linAutingArea1, R.id.linAutingArea2}) {
            click(auting, row);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        assertEquals("西湖区", text(auting, R.id.tvAutingArea2));
        // The binding row's label must show 王大明 after the click, which is the value typed into the
        // text fields.
        click(auting, R.id.linAutingBangding1);
        assertEquals("王大明", text(auting, R.id.tvAutingBangding1));

        // Submitting finishes the screen. The record the server stored under d1 then holds 111 as
        // the district, and the face image has been replaced by an uploaded file URL.
        click(auting, R.id.butAuting);
        assertTrue(auting.isFinishing());
        JsonObject info = server.area("auting").getAsJsonObject("info").getAsJsonObject("d1");
        assertEquals("111", info.get("district").getAsString());
        assertTrue(info.get("face_img").getAsString().startsWith(server.baseUrl() + "/files/"));

        // A second screen instance loads the saved record, so the name and city it shows come from
        // the server, not from the first screen.
        AutingActivity again = open(AutingActivity.class);
        assertEquals("王大明", text(again, R.id.etAutingName));
        assertEquals("杭州市", text(again, R.id.tvAutingArea1));
    }

    @Test
    public void shopLocationRowFillsTheAddress() {
        // Marks the stored record as type 2 before opening. That gives the form without the first
        // section.
        server.area("auting").getAsJsonObject("info").getAsJsonObject("d1").addProperty("type", "2");
        AutingActivity auting = open(AutingActivity.class);
        assertEquals(View.GONE, auting.findViewById(R.id.linAuting1).getVisibility());
        click(auting, R.id.linAutingLocation);
        assertEquals("浙江省杭州市拱墅区武林广场", text(auting, R.id.tvAutingLocation));
    }

    @Test
    public void emptyRequiredFieldIsRefusedByName() {
        AutingActivity auting = open(AutingActivity.class);
        // Validation stops at the first empty field in order: name, then ID number. Nothing is
        // posted while any field fails.
        click(auting, R.id.butAuting);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) auting.findViewById(R.id.etAutingName)).setText("王大明");
        click(auting, R.id.butAuting);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(auting.isFinishing());
        // The trailing space makes the match hit only that exact path in a log line, not longer
        // paths that share the prefix.
        assertTrue(server.log.stream().noneMatch(line -> line.startsWith("/driver/auting ")));
    }

    @Test
    public void qualificationImageIsPickedUploadedAndShown() throws Exception {
        // Fills the third slot, index 2, then reads the URL the server stored at that index of the
        // d1 array.
        pickImage(open(JianjieZizhiActivity.class), R.id.qivZizhi2);
        String url = server.area("auting").getAsJsonObject("zizhi").getAsJsonArray("d1").get(2).getAsString();
        // A fresh screen must load the same image from the server, and its tag must hold that URL.
        ImageView shown = open(JianjieZizhiActivity.class).findViewById(R.id.qivZizhi2);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(url, shown.getTag());
    }
}
