package com.prirerex.kyddriver;

import static org.junit.Assert.*;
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
import com.prirerex.kyddriver.jingang.activity.*;
import com.prirerex.kyddriver.jingang.chat.*;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainOrdersTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitIdle();
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        waitIdle();
        return shadowOf(main).getNextStartedActivity();
    }

    private LRecyclerView list() {
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(R.id.lRecyclerView);
        }
        return null;
    }

    private int rows() {
        return ((LRecyclerViewAdapter) list().getAdapter()).getInnerAdapter().getItemCount();
    }

    private Intent tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsTheDriverTheOrdersAndTheUnreadDots() {
        assertEquals("王师傅", main.<TextView>findViewById(R.id.tvMainName).getText().toString());
        assertEquals(View.VISIBLE, main.ivRemind_slide.getVisibility());
        assertEquals("1", main.tvHxNum.getText().toString());
        assertEquals(10, rows());

        server.area("messages").getAsJsonArray("messages").forEach(m -> m.getAsJsonObject().addProperty("is_read", "1"));
        controller.pause().resume();
        waitIdle();
        assertEquals(View.GONE, main.ivRemind.getVisibility());
        assertEquals(View.GONE, main.tvHxNum.getVisibility());
    }

    @Test
    public void menuOpensItsScreens() {
        DrawerLayout drawer = main.findViewById(R.id.deawerLayout);
        click(R.id.left_img);
        // the drawer slides in as frames are drawn
        View decor = main.getWindow().getDecorView();
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        int[] ids = {R.id.tvMainAut, R.id.linMainSliding0, R.id.linMainSliding1, R.id.linMainSliding2,
                R.id.linMainSliding3, R.id.linMainJianjie, R.id.tvMainFind};
        Class<?>[] screens = {AutingActivity.class, UserActivity.class, XianQMyActivity.class, UserGuideActivity.class,
                WalletActivity.class, JianjieZizhiActivity.class, JingDActivity.class};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
        assertEquals("1", click(R.id.right_bar).getStringExtra("type"));
        assertEquals("4", click(R.id.tvMainHx).getStringExtra("type"));

        View bottom = main.findViewById(R.id.flMainBottom);
        assertEquals(View.GONE, bottom.getVisibility());
        ActivityController<CallAudioActivity> call = Robolectric.buildActivity(CallAudioActivity.class,
                new Intent().putExtra("incoming", true).putExtra("username", "u1")).setup();
        controller.pause().resume();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        Intent back = click(R.id.flAudio);
        assertEquals(CallAudioActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags());
        call.pause().stop().destroy();

        click(R.id.butMainOut);
        assertTrue(main.isFinishing());
        assertEquals("", App.getInstance().getToken());
    }

    @Test
    public void orderTabsPageTheirListsAndOpenTheChats() {
        list().loadMore();
        waitIdle();
        // the second page appends; being short, it ends paging
        assertEquals(12, rows());
        assertTrue(list().isNoMore());
        list().refresh();
        waitIdle();
        assertEquals(10, rows());
        Intent chat = tapRow(1);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("order_id"));

        click(R.id.tvOrderPt0);
        assertEquals(View.VISIBLE, ((View) list().getParent()).findViewById(R.id.emptyView).getVisibility());
        click(R.id.tvOrderPt1);
        chat = tapRow(0);
        assertEquals(ChatPtActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("order_id"));
        assertEquals("1", chat.getStringExtra("status"));
        // two shop orders, one of shop_type 1
        click(R.id.tvOrderCs1);
        assertEquals(1, rows());
    }
}
