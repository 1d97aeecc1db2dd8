package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.prirerex.kyddriver.jingang.activity.AboutActivity;
import com.prirerex.kyddriver.jingang.activity.MessageCategoryActivity;
import com.prirerex.kyddriver.jingang.activity.MsgDetailActivity;
import com.prirerex.kyddriver.jingang.activity.UserGuideActivity;
import com.prirerex.kyddriver.jingang.activity.WalletActivity;
import com.prirerex.kyddriver.jingang.activity.WebActivity;
import com.prirerex.kyddriver.jingang.activity.WebUrlActivity;
import com.prirerex.kyddriver.jingang.activity.XianQActivity;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessagesTest extends ServerTest {

    private MessageCategoryActivity open(String type) {
        MessageCategoryActivity activity = Robolectric.buildActivity(MessageCategoryActivity.class,
                new Intent().putExtra("type", type).putExtra("title", "消息")).setup().get();
        waitIdle();
        return activity;
    }

    private View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(Activity activity, int position) {
        row(activity, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private MessageCategoryBean item(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        return ((BaseQuickAdapter<MessageCategoryBean, ?>) recycler.getAdapter()).getData().get(position);
    }

    private boolean read(String id) {
        return server.area("messages").getAsJsonArray("messages").get(Integer.parseInt(id) - 1)
                .getAsJsonObject().get("is_read").getAsString().equals("1");
    }

    @Test
    public void systemMessagesPageByDayWithTimeHeadersAndDots() {
        MessageCategoryActivity activity = open("1");
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // page 1: ten days, the first day holding two messages
        assertEquals(11, recycler.getAdapter().getItemCount());
        TextView time = row(activity, 0).findViewById(R.id.tv_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("2024-06-12", time.getText().toString());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.iv_new_message).getVisibility());
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.iv_new_message).getVisibility());
        assertTrue(refresh.isEnableLoadMore());

        // the second page appends, and being short ends paging
        refresh.autoLoadMore();
        waitIdle();
        assertEquals(12, recycler.getAdapter().getItemCount());
        assertFalse(refresh.isEnableLoadMore());
        refresh.autoRefresh();
        waitIdle();
        assertEquals(11, recycler.getAdapter().getItemCount());
    }

    @Test
    public void tappingASystemMessageMarksItReadAndOpensItsPage() {
        MessageCategoryActivity activity = open("1");
        Intent intent = tap(activity, 0);
        // marked at once: replies are handled on the main looper, which has not run since the tap
        assertEquals("1", item(activity, 0).getIs_read());
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        waitIdle();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.iv_new_message).getVisibility());
        assertTrue(read("1"));
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("/iteration/message_read ") && l.contains("message_id=1")));

        assertEquals(XianQActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        waitIdle();
        intent = tap(activity, 2);
        assertEquals(WebUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/notice", intent.getStringExtra("url"));
        intent = tap(activity, 3);
        assertEquals(server.baseUrl() + "/index.php/driver_api/login/information?id=4", intent.getStringExtra("url"));
        WebView web = Robolectric.buildActivity(WebUrlActivity.class, intent).setup().get().findViewById(R.id.webUrl);
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void chatWalletAndNoticeMessagesOpenTheirScreens() {
        MessageCategoryActivity chats = open("4");
        Intent intent = tap(chats, 0);
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("order_id"));
        waitIdle();
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("/iteration/read_message ") && l.contains("message_id=15")));
        assertTrue(read("15"));

        intent = tap(open("2"), 0);
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        waitIdle();
        assertEquals("¥128.50", wallet.<TextView>findViewById(R.id.tvWalletMoney).getText().toString());

        intent = tap(open("5"), 0);
        assertEquals(MsgDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        assertEquals("活动通知", detail.<TextView>findViewById(R.id.tvMsgTitle).getText().toString());
        assertEquals("2024-06-08", detail.<TextView>findViewById(R.id.tvMsgTime).getText().toString());
        assertEquals("本周完成 20 单奖励 50 元", detail.<TextView>findViewById(R.id.tvMsgContent).getText().toString());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("司机", about.<TextView>findViewById(R.id.tvAboutName).getText().toString());
        assertEquals("版本 1.0", about.<TextView>findViewById(R.id.tvAboutVersion).getText().toString());
    }

    @Test
    public void guideRowsOpenTheirPages() {
        Activity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        int[] rows = {R.id.linGuide0, R.id.linGuide1, R.id.linGuide2, R.id.linGuide3, R.id.linGuide4};
        int[] ids = {1, 5, 4, 6, 7};
        Intent intent = null;
        for (int i = 0; i < rows.length; i++) {
            guide.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(guide).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(9, intent.getIntExtra("table", 0));
            assertEquals(ids[i], intent.getIntExtra("id", 0));
        }
        Activity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        waitIdle();
        assertEquals("我是生活", page.<TextView>findViewById(R.id.tvBaseTitle).getText().toString());
        assertEquals("生活服务请按约定时间上门。", page.<TextView>findViewById(R.id.tvWebContent).getText().toString().trim());
    }
}
