package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.prirerex.kyddriver.jingang.activity.*;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;
import com.prirerex.kyddriver.jingang.chat.ChatPtActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainOrdersTest extends ServerTest {

    /** Clicks a view; returns the screen it started. */
    private Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        waitIdle();
        return shadowOf(main).getNextStartedActivity();
    }

    private void opens(MainActivity main, int id, Class<?> screen) {
        assertEquals(screen.getName(), click(main, id).getComponent().getClassName());
    }

    private LRecyclerView shownList(MainActivity main) {
        Fragment orders = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(R.id.lRecyclerView);
        }
        throw new AssertionError("no list shown");
    }

    private int rows(LRecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    private boolean sent(String path, String... fields) {
        return server.log.stream().anyMatch(line -> {
            boolean all = line.startsWith(path + " ");
            for (String field : fields) all &= line.matches(".*[{ ]" + field + "[,}].*");
            return all;
        });
    }

    @Test
    public void startShowsDriverOrdersAndUnreadDots() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitIdle();
        MainActivity main = controller.get();
        assertEquals("王师傅", main.<TextView>findViewById(R.id.tvMainName).getText().toString());
        // seed: two unread system messages, one unread chat message
        assertEquals(View.VISIBLE, main.ivRemind_slide.getVisibility());
        assertEquals("1", main.tvHxNum.getText().toString());
        LRecyclerView list = shownList(main);
        assertEquals(10, rows(list));
        assertTrue(sent("/order/get_order_list", "type=0", "page=1", "pagesize=10", "token=t1"));

        for (JsonElement m : server.area("messages").getAsJsonArray("messages")) {
            m.getAsJsonObject().addProperty("is_read", "1");
        }
        controller.pause().resume();
        waitIdle();
        assertEquals(View.GONE, main.ivRemind.getVisibility());
        assertEquals(View.GONE, main.tvHxNum.getVisibility());
    }

    @Test
    public void menuOpensItsScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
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
        opens(main, R.id.tvMainAut, AutingActivity.class);
        opens(main, R.id.linMainSliding0, UserActivity.class);
        opens(main, R.id.linMainSliding1, XianQMyActivity.class);
        opens(main, R.id.linMainSliding2, UserGuideActivity.class);
        opens(main, R.id.linMainSliding3, WalletActivity.class);
        opens(main, R.id.linMainJianjie, JianjieZizhiActivity.class);
        opens(main, R.id.tvMainFind, JingDActivity.class);
        assertEquals("1", click(main, R.id.right_bar).getStringExtra("type"));
        assertEquals("4", click(main, R.id.tvMainHx).getStringExtra("type"));
        // a call running shows the way back to it
        assertEquals(View.GONE, main.findViewById(R.id.flAudio).getVisibility());
        ActivityController<CallAudioActivity> call = Robolectric.buildActivity(CallAudioActivity.class,
                new Intent().putExtra("incoming", true).putExtra("username", "u1")).setup();
        controller.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvAudio).getVisibility());
        opens(main, R.id.flAudio, CallAudioActivity.class);
        call.pause().stop().destroy();

        click(main, R.id.butMainOut);
        assertTrue(main.isFinishing());
        assertEquals("", App.getInstance().getToken());
    }

    @Test
    public void driverOrdersPageRefreshAndOpenChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitIdle();
        LRecyclerView list = shownList(main);
        list.loadMore();
        waitIdle();
        // the second page appends; being short, it ends paging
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
    public void errandAndShopTabsShowTheirLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitIdle();
        click(main, R.id.tvOrderPt0);
        LRecyclerView list = shownList(main);
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.emptyView).getVisibility());

        click(main, R.id.tvOrderPt1);
        list = shownList(main);
        assertEquals(10, rows(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatPtActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2001", intent.getStringExtra("order_id"));
        assertEquals("1", intent.getStringExtra("status"));

        click(main, R.id.tvOrderCs1);
        assertEquals(1, rows(shownList(main)));
        assertTrue(sent("/order/get_order_list", "type=5", "shop_type=1"));
    }
}
