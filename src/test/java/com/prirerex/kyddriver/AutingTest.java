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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prirerex.kyddriver.jingang.activity.AutingActivity;
import com.prirerex.kyddriver.jingang.activity.JianjieZizhiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The certification form (AutingActivity) and the qualification images (JianjieZizhiActivity). */
public class AutingTest extends ServerTest {

    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        waitIdle();
        return activity;
    }

    /** Taps the image view, answers the picker with a small PNG and waits for its upload. */
    private void pickImage(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitIdle();
        ImageView view = activity.findViewById(id);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
    }

    /** Taps an area row and picks the named entry of the list the server sent. */
    private void pickArea(Activity activity, int row, String name) {
        activity.findViewById(row).performClick();
        waitIdle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (name.equals(dialog.getListView().getItemAtPosition(i))) shadowOf(dialog).clickOnItem(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the main looper (the click listeners let the next click through only then). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void driverFillsPostsAndReadsBackTheCertification() throws Exception {
        AutingActivity auting = open(AutingActivity.class);
        // the seed's driver is of the driver kind: no shop or life sections
        assertEquals(View.VISIBLE, auting.findViewById(R.id.linAuting1).getVisibility());
        assertEquals(View.VISIBLE, auting.findViewById(R.id.ivAutingFace).getVisibility());
        assertEquals(View.GONE, auting.findViewById(R.id.linAutingShopName).getVisibility());
        assertEquals(View.GONE, auting.findViewById(R.id.linAutingIntroduction).getVisibility());

        type(auting, R.id.etAutingName, "王大明");
        type(auting, R.id.etAutingId, "330106199001011234");
        type(auting, R.id.etAutingCar_name, "大众朗逸");
        type(auting, R.id.etAutingBusiness_card, "浙A12345");
        for (int id : new int[]{R.id.ivAutingId0, R.id.qivHeadImage, R.id.ivAutingDriver0, R.id.ivAutingDriver1,
                R.id.ivAutingCar0, R.id.ivAutingCar1, R.id.ivAutingFace}) {
            pickImage(auting, id);
        }
        pickArea(auting, R.id.linAutingArea0, "浙江省");
        pickArea(auting, R.id.linAutingArea1, "杭州市");
        pickArea(auting, R.id.linAutingArea2, "西湖区");
        assertEquals("西湖区", text(auting, R.id.tvAutingArea2));
        type(auting, R.id.etBangdingAlipay, "wang@example.com");
        click(auting, R.id.linAutingBangding1);
        assertEquals("wang@example.com", text(auting, R.id.tvAutingBangding1));

        auting.findViewById(R.id.butAuting).performClick();
        waitIdle();
        assertTrue(auting.isFinishing());
        JsonObject info = server.area("auting").getAsJsonObject("info").getAsJsonObject("d1");
        assertEquals("王大明", info.get("name").getAsString());
        assertEquals("111", info.get("district").getAsString());
        assertTrue(info.get("face_img").getAsString().startsWith(server.baseUrl() + "/files/"));

        AutingActivity again = open(AutingActivity.class);
        assertEquals("王大明", text(again, R.id.etAutingName));
        assertEquals("杭州市", text(again, R.id.tvAutingArea1));
        assertEquals("wang@example.com", text(again, R.id.tvAutingBangding1));
        assertEquals(info.get("face_img").getAsString(), again.findViewById(R.id.ivAutingFace).getTag());
    }

    @Test
    public void shopLocationRowFillsTheAddress() {
        server.area("auting").getAsJsonObject("info").getAsJsonObject("d1").addProperty("type", "2");
        AutingActivity auting = open(AutingActivity.class);
        assertEquals(View.VISIBLE, auting.findViewById(R.id.linAutingShopName).getVisibility());
        assertEquals(View.GONE, auting.findViewById(R.id.linAuting1).getVisibility());
        click(auting, R.id.linAutingLocation);
        assertEquals("浙江省杭州市拱墅区武林广场", text(auting, R.id.tvAutingLocation));
    }

    @Test
    public void emptyRequiredFieldIsRefusedByName() {
        AutingActivity auting = open(AutingActivity.class);
        click(auting, R.id.butAuting);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(auting, R.id.etAutingName, "王大明");
        click(auting, R.id.butAuting);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // a city is picked only under a province
        click(auting, R.id.linAutingArea1);
        assertEquals("请先选择省份", ShadowToast.getTextOfLatestToast());
        waitIdle();
        assertFalse(auting.isFinishing());
        assertTrue(server.log.stream().noneMatch(line -> line.startsWith("/driver/auting ")
                || line.startsWith("/driver/getArea ")));
    }

    @Test
    public void qualificationImageIsPickedUploadedAndShown() throws Exception {
        JianjieZizhiActivity zizhi = open(JianjieZizhiActivity.class);
        pickImage(zizhi, R.id.qivZizhi2);
        JsonArray stored = server.area("auting").getAsJsonObject("zizhi").getAsJsonArray("d1");
        String url = stored.get(2).getAsString();
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));
        assertEquals(url, zizhi.findViewById(R.id.qivZizhi2).getTag());

        JianjieZizhiActivity again = open(JianjieZizhiActivity.class);
        ImageView shown = again.findViewById(R.id.qivZizhi2);
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(url, shown.getTag());
    }
}
