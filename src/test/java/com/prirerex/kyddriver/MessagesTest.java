/*
 * Robolectric tests of MessageCategoryActivity, which is opened with a "type" extra, and of the
 * guide screen, all run against the test server. They check day paging with date headers, how the
 * unread dot is cleared, and which screen each kind of message opens. launch() builds whatever
 * activity an intent names, so a row tap can be followed through to the screen it starts.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirerex.kyddriver.bean.MessageCategoryBean;
import com.prirerex.kyddriver.jingang.activity.*;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class MessagesTest extends ServerTest {

    /**
     * The class is loaded from the component name. A name that is not an Activity fails with
     * ClassNotFoundException or ClassCastException.
     */
    private Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        waitIdle();
        return activity;
    }

    private Activity open(String type) throws Exception {
        return launch(new Intent(App.getInstance(), MessageCategoryActivity.class).putExtra("type", type));
    }

    /**
     * Scrolling and running the looper lays the row out first. Without this,
     * findViewHolderForAdapterPosition gives null for rows that are off screen.
     */
    private View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * No waitIdle here, so any replies that the tap triggers have not been handled yet when this
     * returns.
     */
    private Intent tap(Activity activity, int position) {
        row(activity, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString().trim();
    }

    @Test
    public void systemMessagesPageByDayWithTimeHeadersAndDots() throws Exception {
        Activity activity = open("1");
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // page 1: ten days, the first holding two messages
        assertEquals(11, recycler.getAdapter().getItemCount());
        assertEquals("2024-06-12", row(activity, 0).<TextView>findViewById(R.id.tv_time).getText().toString());
        // Row 1 falls on the same day as row 0, so its header is hidden. Row 2 begins a new day
        // and shows its header.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.tv_time).getVisibility());
        // the second page appends; being short, it ends paging
        refresh.autoLoadMore();
        waitIdle();
        // The single message on page two makes 12 rows, and load-more is then switched off. A
        // refresh goes back to the 11 rows of page one.
        assertEquals(12, recycler.getAdapter().getItemCount());
        assertFalse(refresh.isEnableLoadMore());
        refresh.autoRefresh();
        waitIdle();
        assertEquals(11, recycler.getAdapter().getItemCount());
        // a refused refresh stops its spinner too, so the next one starts
        server.route("/iteration/message_list", (p, f) -> StubServer.fail("系统繁忙"));
        refresh.autoRefresh();
        waitIdle();
        // autoRefresh returns true only when a refresh can start, which proves that the failed
        // refresh finished.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void tappingASystemMessageMarksItReadAndOpensItsPage() throws Exception {
        Activity activity = open("1");
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_new_message).getVisibility());
        Intent intent = tap(activity, 0);
        // marked at once: replies are handled on the main looper, which has not run since the tap
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The cast is unchecked, and it holds only while the adapter is a BaseQuickAdapter of
        // MessageCategoryBean.
        assertEquals("1", ((BaseQuickAdapter<MessageCategoryBean, ?>) recycler.getAdapter()).getData().get(0).getIs_read());
        waitIdle();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_new_message).getVisibility());
        // The read flag also reached the server's own record.
        assertEquals("1", server.area("messages").getAsJsonArray("messages").get(0).getAsJsonObject().get("is_read").getAsString());
        assertEquals("版本 1.0", text(launch(intent), R.id.tvAboutVersion));

        assertEquals(XianQActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        // Rows 2 and 3 open web pages. Row 3's address is built from the server's base URL, and
        // its WebView loads exactly that address.
        assertEquals("https://example.com/notice", tap(activity, 2).getStringExtra("url"));
        intent = tap(activity, 3);
        assertEquals(server.baseUrl() + "/index.php/driver_api/login/information?id=4", intent.getStringExtra("url"));
        WebView web = launch(intent).findViewById(R.id.webUrl);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void chatWalletAndNoticeMessagesOpenTheirScreens() throws Exception {
        Intent intent = tap(open("4"), 0);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("order_id"));
        waitIdle();
        // The server log records the path followed by the request's parameters, here message 14
        // and token t1.
        assertTrue(server.log.contains("/iteration/read_message {message_id=14, token=t1}"));
        assertEquals("¥128.50", text(launch(tap(open("2"), 0)), R.id.tvWalletMoney));
        // Type "5" rows open a detail screen that shows the notice's title and content.
        Activity detail = launch(tap(open("5"), 0));
        assertEquals("活动通知", text(detail, R.id.tvMsgTitle));
        assertEquals("本周完成 20 单奖励 50 元", text(detail, R.id.tvMsgContent));
    }

    @Test
    public void guideRowsOpenTheirPages() throws Exception {
        Activity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // rows and ids are paired by index. Every row must send table 9 with its own id, and only
        // the last intent is launched.
        int[] rows = {R.id.linGuide0, R.id.linGuide1, R.id.linGuide2, R.id.linGuide3, R.id.linGuide4};
        int[] ids = {1, 5, 4, 6, 7};
        Intent intent = null;
        for (int i = 0; i < rows.length; i++) {
            guide.findViewById(rows[i]).performClick();
            // Running the looper after each click lets the click debounce reset, so the next row's
            // click is not dropped.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(guide).getNextStartedActivity();
            assertEquals(9, intent.getIntExtra("table", 0));
            assertEquals(ids[i], intent.getIntExtra("id", 0));
        }
        Activity page = launch(intent);
        assertEquals("我是生活", text(page, R.id.tvBaseTitle));
        assertEquals("生活服务请按约定时间上门。", text(page, R.id.tvWebContent));
    }
}
