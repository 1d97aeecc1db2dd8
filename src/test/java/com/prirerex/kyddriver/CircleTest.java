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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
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

    private <A extends Activity> A open(Class<A> screen) {
        A activity = Robolectric.buildActivity(screen).setup().get();
        waitIdle();
        return activity;
    }

    private LRecyclerView list(Activity activity) {
        return activity.findViewById(R.id.lRecyclerView);
    }

    private int count(Activity activity) {
        return ((LRecyclerViewAdapter) list(activity).getAdapter()).getInnerAdapter().getItemCount();
    }

    private View row(Activity activity, int position) {
        list(activity).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    private void tap(Activity activity, int position, int id) {
        row(activity, position).findViewById(id).performClick();
        waitIdle();
    }

    private JsonObject post(String id) {
        for (JsonElement e : server.area("circle").getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean likedByDriver(String id) {
        return post(id).getAsJsonArray("likes").toString().contains("\"d1\"");
    }

    private String lastRequest(String path) {
        String last = null;
        for (String l : server.log) if (l.startsWith(path + " ")) last = l;
        return last;
    }

    private void setBaseUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", url).commit();
    }

    private void send(Activity activity, String comment) {
        ((EditText) activity.findViewById(R.id.et_comment)).setText(comment);
        activity.findViewById(R.id.tv_send_comment).performClick();
        waitIdle();
    }

    @Test
    public void myPostsPageRefreshAndReloadTheirOwnFeed() {
        XianQMyActivity activity = open(XianQMyActivity.class);
        assertTrue(lastRequest("/find/lcounty_circle").contains("type=2"));
        assertEquals(10, count(activity));
        list(activity).loadMore();
        waitIdle();
        assertEquals(12, count(activity));
        assertTrue(list(activity).isNoMore());
        list(activity).refresh();
        waitIdle();
        assertEquals(10, count(activity));
        // after publishing (request 6) the screen reloads its own feed
        shadowOf(activity).callOnActivityResult(6, Activity.RESULT_OK, null);
        waitIdle();
        assertTrue(lastRequest("/find/lcounty_circle").contains("type=2"));
    }

    @Test
    public void commentBarCommentsRepliesRefusesEmptyTextAndReloadsFromPageOne() {
        XianQMyActivity activity = open(XianQMyActivity.class);
        list(activity).loadMore();
        waitIdle();
        View bar = activity.findViewById(R.id.ll_comment);
        tap(activity, 0, R.id.tv_pinglun);
        assertEquals(View.VISIBLE, bar.getVisibility());
        send(activity, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest("/find/pcounty_circle"));

        send(activity, "明天见");
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(10, count(activity));
        LinearLayout comments = row(activity, 0).findViewById(R.id.ll_comments);
        assertEquals("王师傅：明天见", ((TextView) comments.getChildAt(1)).getText().toString());

        // replying to 李女士's comment names her
        comments.getChildAt(0).performClick();
        assertEquals("回复李女士", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());
        send(activity, "谢谢");
        assertTrue(lastRequest("/find/pcounty_circle").contains("buid=u1"));
        comments = row(activity, 0).findViewById(R.id.ll_comments);
        assertEquals("王师傅回复李女士：谢谢", ((TextView) comments.getChildAt(2)).getText().toString());
    }

    @Test
    public void likeUnlikeExpandAndDeleteAPost() {
        XianQMyActivity activity = open(XianQMyActivity.class);
        tap(activity, 0, R.id.tv_like);
        assertTrue(likedByDriver("15"));
        assertEquals("已赞 2", text(activity, 0, R.id.tv_like));
        assertEquals("李女士，王师傅", text(activity, 0, R.id.tv_like_names));
        tap(activity, 0, R.id.tv_like);
        assertFalse(likedByDriver("15"));
        assertEquals("李女士", text(activity, 0, R.id.tv_like_names));
        // post 13: liked by 张先生, the driver and a passenger also named 王师傅; unlike drops both names
        tap(activity, 1, R.id.tv_like);
        assertFalse(likedByDriver("13"));
        assertEquals("张先生", text(activity, 1, R.id.tv_like_names));

        tap(activity, 0, R.id.tv_open);
        assertEquals(Integer.MAX_VALUE, ((TextView) row(activity, 0).findViewById(R.id.tv_content)).getMaxLines());
        assertEquals("收起", text(activity, 0, R.id.tv_open));

        tap(activity, 0, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();
        assertNull(post("15"));
        assertEquals(9, count(activity));
        // the rows still match their posts: post 13 moved up, and liking the top row likes it
        tap(activity, 0, R.id.tv_like);
        assertTrue(likedByDriver("13"));
    }

    @Test
    public void withoutNetworkTheReloadButtonRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        String baseUrl = server.baseUrl();
        setBaseUrl("http://127.0.0.1:1");
        XianQMyActivity activity = open(XianQMyActivity.class);
        View offline = activity.findViewById(R.id.no_network_view);
        assertEquals(View.VISIBLE, offline.getVisibility());
        offline.findViewById(R.id.btn_no_network_reload).performClick();
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        setBaseUrl(baseUrl);
        offline.findViewById(R.id.btn_no_network_reload).performClick();
        waitIdle();
        assertEquals(10, count(activity));
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void wholeCircleOpensTheCommentScreenAndAddsEachResultToThePost() {
        XianQActivity activity = open(XianQActivity.class);
        assertTrue(lastRequest("/find/lcounty_circle").contains("type=1"));
        row(activity, 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(XianQPingLunActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("14", open.getStringExtra("id"));
        assertEquals("u1", open.getStringExtra("buid"));
        shadowOf(activity).receiveResult(open, 0, new Intent().putExtra("content", "我可以接"));
        row(activity, 1).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 0, new Intent().putExtra("content", "第二条"));
        LinearLayout comments = row(activity, 1).findViewById(R.id.ll_comments);
        assertEquals("王师傅：我可以接", ((TextView) comments.getChildAt(0)).getText().toString());
        assertEquals("王师傅：第二条", ((TextView) comments.getChildAt(1)).getText().toString());
    }

    @Test
    public void commentScreenPostsTheTextAndRefusesAnEmptyOne() {
        XianQPingLunActivity activity = Robolectric.buildActivity(XianQPingLunActivity.class,
                new Intent().putExtra("id", "14").putExtra("buid", "u1")).setup().get();
        activity.findViewById(R.id.btn_pl).performClick();
        waitIdle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest("/find/pcounty_circle"));

        ((EditText) activity.findViewById(R.id.et_pinglun)).setText("几点出发？");
        activity.findViewById(R.id.btn_pl).performClick();
        waitIdle();
        assertTrue(post("14").getAsJsonArray("comment").toString().contains("几点出发？"));
        assertEquals("几点出发？", shadowOf(activity).getResultIntent().getStringExtra("content"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharingAnOrderPublishesItsCardToTheCircle() {
        OrderDetailData order = new Gson().fromJson("{'order_id':'1001','count':'1','place_address':'杭州市拱墅区武林广场',"
                + "'target_address':'杭州市上城区杭州东站','schedule_time':'2024-05-01 08:30','order_price':'25',"
                + "'user_list':[{},{}]}", OrderDetailData.class);
        XianQShareActivity share = Robolectric.buildActivity(XianQShareActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        assertEquals("还差2人发车，尽快加入吧~", ((TextView) share.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) share.findViewById(R.id.etPublish)).setText("明早去东站，还有空位");
        share.findViewById(R.id.butPublish).performClick();
        waitIdle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        XianQActivity circle = open(XianQActivity.class);
        assertEquals("明早去东站，还有空位", text(circle, 0, R.id.tv_content));
        assertEquals("拼车：杭州市拱墅区武林广场-杭州市上城区杭州东站 2024-05-01 08:30 25元/人", text(circle, 0, R.id.tv_order));
    }
}
