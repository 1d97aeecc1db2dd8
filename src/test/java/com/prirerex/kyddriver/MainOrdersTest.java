/*
 * Robolectric tests that drive MainActivity against the test server prepared by ServerTest,
 * covering the side menu, the unread indicators, the order tabs with their paging, and the chat
 * screens opened from order rows. Every list helper reads whichever tab is currently visible.
 * After a tab click, these helpers therefore see the new tab. Clicks go through click(), which
 * waits until every request has been answered and then takes the intent that the click started.
 * Several tests change the server's JSON areas directly and then make the screen reload, so that
 * the change shows up in the lists.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonArray;
import com.prirerex.kyddriver.bean.OrderListResultBean;
import com.prirerex.kyddriver.jingang.activity.*;
import com.prirerex.kyddriver.jingang.adapter.OrderAdapter;
import com.prirerex.kyddriver.jingang.chat.*;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainOrdersTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume. waitIdle() then lets every
        // request sent during startup be answered and handled before any test reads the views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitIdle();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees only
     * the screens started since the previous one. It returns null when the click started nothing.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        waitIdle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Looks in the child fragments of the first top-level fragment and returns the RecyclerView of
     * the first one that is not hidden. When every child fragment is hidden it returns null, and
     * callers then fail with a NullPointerException.
     */
    private LRecyclerView list() {
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(R.id.lRecyclerView);
        }
        return null;
    }

    /**
     * Counts the inner adapter rather than the LRecyclerViewAdapter wrapper, so only the order
     * rows are counted.
     */
    private int rows() {
        return ((LRecyclerViewAdapter) list().getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * The order ids of the visible tab, in list order. This throws ClassCastException if the tab's
     * inner adapter is not an OrderAdapter.
     */
    private List<String> ids() {
        return ((OrderAdapter) ((LRecyclerViewAdapter) list().getAdapter()).getInnerAdapter()).getDataList()
                .stream().map(OrderListResultBean::getOrder_id).collect(Collectors.toList());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds the chat from the intent that the row tap started, then waits for the chat's own
     * requests before returning it.
     */
    private ChatActivity openRow(int position) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapRow(position)).setup().get();
        waitIdle();
        return chat;
    }

    /**
     * The row at this position must already have a bound view holder, otherwise this throws a
     * NullPointerException. Unlike click(), it does not wait for requests.
     */
    private Intent tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Loads the tab's last page, leaves the tab and comes back to page one, paging again. */
    private void pageLeaveAndReturn(int tab, int other) {
        // The fixtures give each tab tested here one more page after the first, and that page is
        // short, so one loadMore is enough to reach the end.
        list().loadMore();
        waitIdle();
        assertTrue(list().isNoMore());
        click(other);
        click(tab);
        // Coming back starts the tab again from page one, with 10 rows and the end-of-list flag
        // cleared, so paging works again.
        assertEquals(10, rows());
        assertFalse(list().isNoMore());
    }

    /**
     * Appends ten deep copies of the record at index to the named array in the server's "orders"
     * area. The copies go at the end, so the indexes of the existing records do not change. They
     * give a tab enough rows for a second page.
     */
    private void tenCopies(String list, int index) {
        JsonArray records = server.area("orders").getAsJsonArray(list);
        for (int i = 0; i < 10; i++) records.add(records.get(index).deepCopy());
    }

    @Test
    public void startShowsTheDriverTheOrdersAndTheUnreadDots() {
        assertEquals("王师傅", main.<TextView>findViewById(R.id.tvMainName).getText().toString());
        // The seeded messages include one unread message, which is shown both as the slide-menu
        // dot and as the count.
        assertEquals(View.VISIBLE, main.ivRemind_slide.getVisibility());
        assertEquals("1", main.tvHxNum.getText().toString());
        assertEquals(10, rows());

        // Marks every message read on the server. The pause and resume cycle is what makes the
        // screen ask again, after which both indicators must be hidden.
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
        // Draws at most 100 frames, moving the main looper 20 ms after each one, which allows up
        // to 2 s of animation time for the drawer to open.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // ids and screens are paired by index, so any change to one array must be made to the
        // other as well.
        int[] ids = {R.id.tvMainAut, R.id.linMainSliding0, R.id.linMainSliding1, R.id.linMainSliding2,
                R.id.linMainSliding3, R.id.linMainJianjie, R.id.tvMainFind};
        Class<?>[] screens = {AutingActivity.class, UserActivity.class, XianQMyActivity.class, UserGuideActivity.class,
                WalletActivity.class, JianjieZizhiActivity.class, JingDActivity.class};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
        assertEquals("1", click(R.id.right_bar).getStringExtra("type"));
        assertEquals("4", click(R.id.tvMainHx).getStringExtra("type"));

        View bottom = main.findViewById(R.id.flMainBottom);
        // The bottom bar stays hidden until a call screen is running. Building an incoming
        // CallAudioActivity and resuming main makes the bar appear.
        assertEquals(View.GONE, bottom.getVisibility());
        ActivityController<CallAudioActivity> call = Robolectric.buildActivity(CallAudioActivity.class,
                new Intent().putExtra("incoming", true).putExtra("username", "u1")).setup();
        controller.pause().resume();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        Intent back = click(R.id.flAudio);
        assertEquals(CallAudioActivity.class.getName(), back.getComponent().getClassName());
        // The flags must be exactly REORDER_TO_FRONT, so the bar brings the running call screen
        // forward instead of starting a new one.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, back.getFlags());
        call.pause().stop().destroy();

        // Signing out finishes the main screen and empties the stored token.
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
        // Page one holds 10 rows and page two holds 2, which gives 12 rows and ends paging. A
        // refresh drops back to the first 10.
        assertTrue(list().isNoMore());
        list().refresh();
        waitIdle();
        assertEquals(10, rows());
        pageLeaveAndReturn(R.id.tvOrder0, R.id.tvOrder1);
        // Row 1 of the first tab is order 1002 in the seed.
        Intent chat = tapRow(1);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("order_id"));

        click(R.id.tvOrderPt0);
        // The first errand tab has no rows, so its empty view is shown.
        assertEquals(View.VISIBLE, ((View) list().getParent()).findViewById(R.id.emptyView).getVisibility());
        // One errand plus its ten copies gives this tab more than one page, so pageLeaveAndReturn
        // can page it.
        tenCopies("errands", 0);
        click(R.id.tvOrderPt1);
        pageLeaveAndReturn(R.id.tvOrderPt1, R.id.tvOrderPt0);
        chat = tapRow(0);
        assertEquals(ChatPtActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("order_id"));
        assertEquals("1", chat.getStringExtra("status"));
        // two shop orders, one of shop_type 1; the meal tabs filter by errand_type
        click(R.id.tvOrderCs1);
        // Only the shop order whose shop_type is 1 reaches this tab.
        assertEquals(1, rows());
        click(R.id.tvOrderJc1);
        assertEquals(List.of("1018"), ids());
        // After the ten copies of record 16 are added, page one of the next tab must hold ten
        // rows, all of them order 1017.
        tenCopies("orders", 16);
        click(R.id.tvOrderJc0);
        assertEquals(Collections.nCopies(10, "1017"), ids());
        pageLeaveAndReturn(R.id.tvOrderJc0, R.id.tvOrderJc1);
    }

    @Test
    public void aRowsChatMatchesItAndFinishingOrRemovingItShowsInTheLists() {
        // The row is read before the chat opens, so the row's texts can be compared with the order
        // card that the chat shows.
        View row = list().findViewHolderForAdapterPosition(1).itemView;
        ChatActivity chat = openRow(1);
        View card = chat.getWindow().getDecorView();
        assertEquals(text(row, R.id.tvItemOrderRoute), text(card, R.id.tvPushPlace_name) + " → " + text(card, R.id.tvPushTarget_name));
        assertEquals(text(row, R.id.tvItemOrderTime), text(card, R.id.tvPushTime));
        // The row's price is the card's amount with "¥" in front and the "元/人" suffix removed.
        assertEquals(text(row, R.id.tvItemOrderPrice), "¥" + text(card, R.id.tvPushMoney).replace("元/人", ""));

        // Tapping this sends the position. 30.2741 is the latitude that ServerTest writes into the
        // "location" setting, and the location client reports that setting.
        chat.findViewById(R.id.tvChatPos).performClick();
        waitFor(() -> chat.findViewById(R.id.llStateBottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.flChatBottom).getVisibility());
        assertEquals("浙江省杭州市拱墅区武林广场", order("1002").get("address").getAsString());
        assertEquals("30.2741", order("1002").get("latitude").getAsString());
        // Order 1002 now also appears under the third tab.
        click(R.id.tvOrder2);
        assertTrue(ids().contains("1002"));

        click(R.id.tvOrder0);
        // Removes the order in row 0 and confirms the dialog. After a refresh, order 1003 is
        // first.
        openRow(0).findViewById(R.id.butPushRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();
        list().refresh();
        waitIdle();
        assertEquals("1003", ids().get(0));
    }
}
