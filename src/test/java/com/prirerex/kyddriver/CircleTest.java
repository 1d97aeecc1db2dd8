/*
 * Covers the circle screens against the server's circle data: my posts, the whole circle, the
 * comment screen, sharing an order, and the scenic spots page with its detail screen. Helpers read
 * the count from the LRecyclerView's inner adapter, scroll and idle before taking a row's views,
 * and look up posts in the server JSON by list name and id. liked checks whether d1 appears in a
 * post's likes. Most tests act through the UI and then assert on both the shown text and the
 * stored data.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prirerex.kyddriver.jingang.activity.FindDetailActivity;
import com.prirerex.kyddriver.jingang.activity.JingDActivity;
import com.prirerex.kyddriver.jingang.activity.XianQActivity;
import com.prirerex.kyddriver.jingang.activity.XianQMyActivity;
import com.prirerex.kyddriver.jingang.activity.XianQPingLunActivity;
import com.prirerex.kyddriver.jingang.activity.XianQShareActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CircleTest extends ServerTest {

    /**
     * A null intent is passed for screens that need no extras.
     */
    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitIdle();
        return activity;
    }

    private LRecyclerView list(Activity a) {
        return a.findViewById(R.id.lRecyclerView);
    }

    private int count(Activity a) {
        // getInnerAdapter gives the count of data items only, without what the wrapping adapter
        // adds around them.
        return ((LRecyclerViewAdapter) list(a).getAdapter()).getInnerAdapter().getItemCount();
    }

    private View row(Activity a, int position) {
        // Scrolls and idles before the lookup so the holder at that position is bound.
        list(a).scrollToPosition(position);
        waitIdle();
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private View view(Activity a, int position, int id) {
        return row(a, position).findViewById(id);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private void tap(View v) {
        v.performClick();
        waitIdle();
    }

    private JsonObject item(String list, String id) {
        for (JsonElement e : server.area("circle").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // Returns null when no item in the named list has that id, which the delete test relies
        // on.
        return null;
    }

    private boolean liked(String list, String id) {
        // Searches the likes array's JSON text for the quoted string d1, whatever shape its
        // elements have.
        return item(list, id).getAsJsonArray("likes").toString().contains("\"d1\"");
    }

    private void send(Activity a, int input, int button, String text) {
        ((EditText) a.findViewById(input)).setText(text);
        tap(a.findViewById(button));
    }

    /**
     * The first page holds 10 items and the feed has 11. One load-more brings the last item and
     * marks the list as having no more.
     */
    private void pagesByTen(Activity a) {
        assertEquals(10, count(a));
        list(a).loadMore();
        waitIdle();
        assertEquals(11, count(a));
        assertTrue(list(a).isNoMore());
    }

    @Test
    public void myPostsPageRefreshAndReloadTheirOwnFeed() {
        XianQMyActivity a = open(XianQMyActivity.class, null);
        pagesByTen(a);
        // A refresh starts again from page one, so the count drops back to 10.
        list(a).refresh();
        waitIdle();
        assertEquals(10, count(a));
        // The log is cleared so the check below sees only the requests that follow the result.
        // Request code 6 with RESULT_OK must reload with type=2.
        server.log.clear();
        shadowOf(a).callOnActivityResult(6, Activity.RESULT_OK, null);
        waitIdle();
        assertTrue(server.log.toString().contains("type=2"));
    }

    @Test
    public void commentBarCommentsRepliesRefusesEmptyTextAndReloadsFromPageOne() {
        XianQMyActivity a = open(XianQMyActivity.class, null);
        list(a).loadMore();
        // a reply left unsent does not carry over to a comment on the post
        ((LinearLayout) view(a, 0, R.id.ll_comments)).getChildAt(0).performClick();
        // Opening the post's own comment bar after tapping a comment must drop the reply target,
        // so the comment sent next carries no buid.
        tap(view(a, 0, R.id.tv_pinglun));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_comment).getVisibility());
        // Whitespace-only text is refused with a toast before any request, so the log shows no
        // call to the comment path.
        send(a, R.id.et_comment, R.id.tv_send_comment, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.toString().contains("/find/pcounty_circle"));

        send(a, R.id.et_comment, R.id.tv_send_comment, "明天见");
        assertFalse(server.log.toString().contains("buid=u1"));
        // After a comment is sent, the list is back at 10, down from the 11 it held after the
        // earlier load-more.
        assertEquals(10, count(a));
        ((LinearLayout) view(a, 0, R.id.ll_comments)).getChildAt(0).performClick();
        send(a, R.id.et_comment, R.id.tv_send_comment, "谢谢");
        assertTrue(server.log.toString().contains("buid=u1"));
        LinearLayout comments = (LinearLayout) view(a, 0, R.id.ll_comments);
        // A comment reads as name：text, and a reply reads as name回复name：text.
        assertEquals("王师傅：明天见", text(comments.getChildAt(1)));
        assertEquals("王师傅回复李女士：谢谢", text(comments.getChildAt(2)));
    }

    @Test
    public void likeUnlikeExpandAndDeleteAPost() {
        XianQMyActivity a = open(XianQMyActivity.class, null);
        // Post 12 is in row 0. Liking it adds d1 and appends 王师傅 to the names, and the second tap
        // removes the like again.
        tap(view(a, 0, R.id.tv_like));
        assertTrue(liked("circle", "12"));
        assertEquals("李女士，王师傅", text(view(a, 0, R.id.tv_like_names)));
        tap(view(a, 0, R.id.tv_like));
        assertFalse(liked("circle", "12"));
        // Post 10 starts out liked by d1, so this tap removes that like, leaving only 张先生.
        tap(view(a, 1, R.id.tv_like));
        assertFalse(liked("circle", "10"));
        assertEquals("张先生", text(view(a, 1, R.id.tv_like_names)));

        tap(view(a, 0, R.id.tv_open));
        // Expanding lifts the line limit to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ((TextView) view(a, 0, R.id.tv_content)).getMaxLines());

        // Deleting needs the dialog's positive button. Afterwards post 12 is gone from the server
        // and the list holds 9, so post 10 moves up to row 0.
        tap(view(a, 0, R.id.tv_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(item("circle", "12"));
        assertEquals(9, count(a));
        tap(view(a, 0, R.id.tv_like));
        assertTrue(liked("circle", "10"));
    }

    @Test
    public void withoutNetworkTheReloadButtonRetries() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network and the base URL set to a loopback address on port 1, the offline
        // view shows and the reload button only toasts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SharedPreferences settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putString("base_url", "http://127.0.0.1:1").commit();
        XianQMyActivity a = open(XianQMyActivity.class, null);
        View offline = a.findViewById(R.id.no_network_view), reload = offline.findViewById(R.id.btn_no_network_reload);
        assertEquals(View.VISIBLE, offline.getVisibility());
        reload.performClick();
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());

        // After the network info and the server's base URL are restored, the same reload button
        // loads the first page of 10.
        shadowOf(cm).setActiveNetworkInfo(online);
        settings.edit().putString("base_url", server.baseUrl()).commit();
        tap(reload);
        assertEquals(10, count(a));
    }

    @Test
    public void wholeCircleCommentsThroughTheCommentScreenOnThePost() {
        XianQActivity a = open(XianQActivity.class, null);
        // Each round opens the comment screen for post 11 at row 1, with its author u1 as buid,
        // and hands that screen's result back to the circle. The empty round is refused, so two
        // comments are stored and shown, in order.
        for (String comment : new String[]{"", "我可以接", "第二条"}) {
            row(a, 1).performClick();
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals("u1", open.getStringExtra("buid"));
            XianQPingLunActivity pl = open(XianQPingLunActivity.class, open);
            send(pl, R.id.et_pinglun, R.id.btn_pl, comment);
            if (comment.isEmpty()) assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
            shadowOf(a).receiveResult(open, 0, shadowOf(pl).getResultIntent());
        }
        assertEquals(2, item("circle", "11").getAsJsonArray("comment").size());
        LinearLayout comments = (LinearLayout) view(a, 1, R.id.ll_comments);
        assertEquals("王师傅：我可以接", text(comments.getChildAt(0)));
        assertEquals("王师傅：第二条", text(comments.getChildAt(1)));
    }

    @Test
    public void sharingAnOrderPublishesItsCardToTheCircle() {
        // Gson's fromJson reads leniently, so the single-quoted JSON parses into an order with
        // count 1 and a user list of two entries.
        OrderDetailData order = new Gson().fromJson("{'order_id':'1002','count':'1','user_list':[{},{}]}", OrderDetailData.class);
        XianQShareActivity share = open(XianQShareActivity.class, new Intent().putExtra("order", order));
        assertEquals("还差2人发车，尽快加入吧~", text(share.findViewById(R.id.tvTitle)));
        send(share, R.id.etPublish, R.id.butPublish, "明早去东站");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        XianQActivity circle = open(XianQActivity.class, null);
        assertEquals("明早去东站", text(view(circle, 0, R.id.tv_content)));
        // The route, time and price on this line are not in the parsed order's JSON.
        assertEquals("拼车：西湖-萧山机场 2024-06-02 08:30 22元/人", text(view(circle, 0, R.id.tv_order)));

        // Sharing with no order extra publishes a plain post, and its order line is hidden.
        send(open(XianQShareActivity.class, new Intent()), R.id.etPublish, R.id.butPublish, "今天休息");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        circle = open(XianQActivity.class, null);
        assertEquals("今天休息", text(view(circle, 0, R.id.tv_content)));
        assertEquals(View.GONE, view(circle, 0, R.id.tv_order).getVisibility());
    }

    @Test
    public void spotsPageLikeAndOpenTheDetailWhoseCountsComeBack() {
        JingDActivity a = open(JingDActivity.class, null);
        pagesByTen(a);
        // Spot 2 is in row 1. Liking it records d1 on the server and shows 已赞 1, and the count is
        // back at 10 after the earlier load-more.
        tap(view(a, 1, R.id.tv_like));
        assertTrue(liked("scenic", "2"));
        assertEquals(10, count(a));
        assertEquals("已赞 1", text(view(a, 1, R.id.tv_like)));

        row(a, 1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        FindDetailActivity detail = open(FindDetailActivity.class, open);
        assertEquals("灵隐寺", text(detail.findViewById(R.id.tvDetailTitle)));
        tap(detail.findViewById(R.id.tvDetailLike));
        // Unliking in the detail screen updates the server and shows 赞 0 there.
        assertFalse(liked("scenic", "2"));
        assertEquals("赞 0", text(detail.findViewById(R.id.tvDetailLike)));
        // The detail screen's own result code and intent are handed back. The row then shows the
        // like and comment counts that came back.
        shadowOf(a).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("赞 0", text(view(a, 1, R.id.tv_like)));
        assertEquals("评论 1", text(view(a, 1, R.id.tv_comment)));
    }
}
