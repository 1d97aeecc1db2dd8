package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.prirerex.kyddriver.jingang.activity.AutingActivity;
import com.prirerex.kyddriver.jingang.activity.CallAudioActivity;
import com.prirerex.kyddriver.jingang.activity.JianjieZizhiActivity;
import com.prirerex.kyddriver.jingang.activity.JingDActivity;
import com.prirerex.kyddriver.jingang.activity.MainActivity;
import com.prirerex.kyddriver.jingang.activity.MessageCategoryActivity;
import com.prirerex.kyddriver.jingang.activity.UserActivity;
import com.prirerex.kyddriver.jingang.activity.UserGuideActivity;
import com.prirerex.kyddriver.jingang.activity.WalletActivity;
import com.prirerex.kyddriver.jingang.activity.XianQMyActivity;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;
import com.prirerex.kyddriver.jingang.chat.ChatPtActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainOrdersTest extends ServerTest {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitIdle();
        return main;
    }

    private void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the order tab now shown. */
    private LRecyclerView shownList(MainActivity main) {
        Fragment orders = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(R.id.lRecyclerView);
        }
        throw new AssertionError("no list shown");
    }

    private int rows(LRecyclerView list) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    private String rowText(LRecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Whether a request to path went out with all these fields. */
    private boolean sent(String path, String... fields) {
        for (String line : server.log) {
            if (!line.startsWith(path + " ")) continue;
            boolean all = true;
            for (String field : fields) all &= line.matches(".*[{ ]" + field + "[,}].*");
            if (all) return true;
        }
        return false;
    }

    @Test
    public void startShowsDriverOrdersAndUnreadDots() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitIdle();
        MainActivity main = controller.get();
        assertSame(main, App.getInstance().mainActivity);
        assertEquals("王师傅", main.<TextView>findViewById(R.id.tvMainName).getText().toString());
        assertEquals("13800000000", main.<TextView>findViewById(R.id.tvMainPhone).getText().toString());
        // seed: two unread system messages, one unread chat message
        assertEquals(View.VISIBLE, main.ivRemind.getVisibility());
        assertEquals(View.VISIBLE, main.ivRemind_slide.getVisibility());
        assertEquals(View.VISIBLE, main.tvHxNum.getVisibility());
        assertEquals("1", main.tvHxNum.getText().toString());
        LRecyclerView list = shownList(main);
        assertEquals(10, rows(list));
        assertEquals("西湖文化广场 → 杭州东站", rowText(list, 0, R.id.tvItemOrderRoute));
        assertTrue(sent("/order/get_order_list", "type=0", "page=1", "pagesize=10", "token=t1"));

        // everything read: the dots go on the next resume
        for (JsonElement m : server.area("messages").getAsJsonArray("messages")) {
            m.getAsJsonObject().addProperty("is_read", "1");
        }
        controller.pause().resume();
        waitIdle();
        assertEquals(View.GONE, main.ivRemind.getVisibility());
        assertEquals(View.GONE, main.ivRemind_slide.getVisibility());
        assertEquals(View.GONE, main.tvHxNum.getVisibility());

        controller.pause().stop().destroy();
        assertNull(App.getInstance().mainActivity);
    }

    @Test
    public void menuOpensItsScreens() {
        MainActivity main = start();
        click(main, R.id.left_img);
        // the drawer slides in as frames are drawn
        DrawerLayout drawer = main.findViewById(R.id.deawerLayout);
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Object[][] rows = {
                {R.id.tvMainAut, AutingActivity.class}, {R.id.linMainSliding0, UserActivity.class},
                {R.id.linMainSliding1, XianQMyActivity.class}, {R.id.linMainSliding2, UserGuideActivity.class},
                {R.id.linMainSliding3, WalletActivity.class}, {R.id.linMainJianjie, JianjieZizhiActivity.class},
                {R.id.tvMainFind, JingDActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.right_bar);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
        click(main, R.id.tvMainHx);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("type"));
        // no call: no way back to one
        assertEquals(View.GONE, main.findViewById(R.id.flAudio).getVisibility());

        click(main, R.id.butMainOut);
        assertTrue(main.isFinishing());
        assertEquals("", main.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void runningCallShowsTheWayBack() {
        ActivityController<CallAudioActivity> call = Robolectric.buildActivity(CallAudioActivity.class,
                new Intent().putExtra("incoming", true).putExtra("username", "u1")).setup();
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.flAudio).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAudio).getVisibility());
        click(main, R.id.flAudio);
        assertEquals(CallAudioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        call.pause().stop().destroy();
    }

    @Test
    public void driverOrdersPageRefreshAndOpenChat() {
        MainActivity main = start();
        LRecyclerView list = shownList(main);
        list.loadMore();
        waitIdle();
        // a second page appends; its short page ends paging
        assertEquals(12, rows(list));
        assertTrue(sent("/order/get_order_list", "type=0", "page=2"));
        assertTrue(list.isNoMore());
        list.refresh();
        waitIdle();
        assertEquals(10, rows(list));
        assertFalse(list.isNoMore());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("order_id"));
    }

    @Test
    public void errandTabsShowTheirListsAndOpenTheErrandChat() {
        MainActivity main = start();
        click(main, R.id.tvOrderPt0);
        waitIdle();
        LRecyclerView list = shownList(main);
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.emptyView).getVisibility());

        click(main, R.id.tvOrderPt1);
        waitIdle();
        list = shownList(main);
        assertEquals(10, rows(list));
        assertEquals("帮买咖啡", rowText(list, 0, R.id.tvItemPtTitle));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatPtActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2001", intent.getStringExtra("order_id"));
        assertEquals("1", intent.getStringExtra("status"));
    }

    @Test
    public void shopAndMealTabsSendTheirTypes() {
        MainActivity main = start();
        click(main, R.id.tvOrderCs0);
        waitIdle();
        assertEquals(2, rows(shownList(main)));
        click(main, R.id.tvOrderCs1);
        waitIdle();
        assertEquals(1, rows(shownList(main)));
        assertTrue(sent("/order/get_order_list", "type=5", "shop_type=1"));
        click(main, R.id.tvOrderJc0);
        waitIdle();
        assertEquals(2, rows(shownList(main)));
        assertTrue(sent("/order/get_order_list", "type=6"));
    }
}
