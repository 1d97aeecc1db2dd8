package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.prirerex.kyddriver.jingang.activity.XianQShareActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

public class ChatTest extends ServerTest {

    private ChatActivity open(String orderId) {
        Intent intent = new Intent().putExtra("order_id", orderId);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitIdle();
        return activity;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(ChatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view; the looper runs after it, as the click debouncer needs. */
    private void click(View view) {
        view.performClick();
        waitIdle();
    }

    private String chatRow(ChatActivity activity, int position) {
        return text(row(activity.findViewById(R.id.rvChat), position), R.id.tvItemChatContent);
    }

    private String lastChatRow(ChatActivity activity) {
        return chatRow(activity, rows(activity.findViewById(R.id.rvChat)) - 1);
    }

    private JsonArray history(String orderId) {
        return server.area("chat").getAsJsonObject("history").getAsJsonArray(orderId);
    }

    private int state(String orderId) {
        return server.area("chat").getAsJsonObject("orders").getAsJsonObject(orderId).get("state").getAsInt();
    }

    @Test
    public void showsTheCarpoolCardPassengersAndHistory() {
        ChatActivity activity = open("1001");
        assertEquals("王师傅", text(activity, R.id.tvPushDriver));
        assertEquals("武林广场", text(activity, R.id.tvPushPlace_name));
        assertEquals("杭州东站", text(activity, R.id.tvPushTarget_name));
        assertEquals("25元/人", text(activity, R.id.tvPushMoney));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flChatBottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llStateBottom).getVisibility());

        RecyclerView users = activity.findViewById(R.id.rvPushUser2);
        assertEquals(View.GONE, users.getVisibility());
        click(activity.findViewById(R.id.show_carpool_userlist));
        assertEquals(View.VISIBLE, users.getVisibility());
        assertEquals("赵先生", text(row(users, 1), R.id.tvItemChatUserName));

        assertEquals(4, rows(activity.findViewById(R.id.rvChat)));
        assertEquals("师傅您好，我在武林广场南门", chatRow(activity, 0));
        assertEquals("[位置] 杭州市拱墅区武林广场南门", chatRow(activity, 2));
        assertEquals("[语音] 4″", chatRow(activity, 3));
        // the driver's own message is drawn on the right
        assertEquals(View.VISIBLE, row(activity.findViewById(R.id.rvChat), 1).findViewById(R.id.ivItemChatMineHead).getVisibility());
        assertEquals(View.INVISIBLE, row(activity.findViewById(R.id.rvChat), 0).findViewById(R.id.ivItemChatMineHead).getVisibility());
    }

    @Test
    public void finishingAtTheCurrentPlacePostsItsAddressAndShowsTheState() {
        ChatActivity activity = open("1001");
        click(activity.findViewById(R.id.tvChatPos));
        waitFor(() -> activity.findViewById(R.id.llStateBottom).getVisibility() == View.VISIBLE);
        waitIdle();
        String finish = server.log.stream().filter(l -> l.startsWith("/chat/finishOrder ")).findFirst().get();
        assertTrue(finish.contains("address=浙江省杭州市拱墅区武林广场"));
        assertTrue(finish.contains("latitude=30.2741") && finish.contains("longitude=120.1551"));
        assertEquals(2, state("1001"));
        assertEquals("订单已完成", text(activity, R.id.tvState));
        assertEquals(View.GONE, activity.findViewById(R.id.flChatBottom).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openingTheRedPacketShowsItsAmountAndTellsTheChat() {
        ChatActivity activity = open("1001");
        click(activity.findViewById(R.id.ivRedPacket));
        AlertDialog packet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李女士", text(packet.getWindow().getDecorView(), R.id.tvRedPacketName));
        click(packet.findViewById(R.id.butRedPacketOpen));
        assertFalse(packet.isShowing());
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李女士的红包", shadowOf(detail).getTitle().toString());
        assertEquals("8.8元", shadowOf(detail).getMessage().toString());
        assertEquals("王师傅领取了李女士的红包", lastChatRow(activity));
        assertTrue(history("1001").get(4).toString().contains("王师傅领取了李女士的红包"));
    }

    @Test
    public void aPacketOpenedMeanwhileStaysClosedWithTheServersMessage() {
        ChatActivity activity = open("1001");
        click(activity.findViewById(R.id.ivRedPacket));
        AlertDialog packet = (AlertDialog) ShadowDialog.getLatestDialog();
        server.area("chat").getAsJsonObject("red_packets").getAsJsonObject("1001").addProperty("status", 1);
        click(packet.findViewById(R.id.butRedPacketOpen));
        assertEquals("红包已领取", ShadowToast.getTextOfLatestToast());
        assertTrue(packet.isShowing());
        assertEquals(4, history("1001").size());
        assertEquals(4, rows(activity.findViewById(R.id.rvChat)));
    }

    @Test
    public void sendingAnOrderPostsTheCheckedGoodsAndPrice() {
        ChatActivity activity = open("1001");
        click(activity.findViewById(R.id.tvChatSendOrder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView goods = dialog.findViewById(R.id.rvGoodsType);
        assertEquals(5, rows(goods));
        click(row(goods, 0));
        click(row(goods, 2));
        click(row(goods, 2));
        click(row(goods, 1));
        TextView checked = (TextView) row(goods, 0);
        assertEquals(activity.getColor(R.color.white), checked.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_c0), ((TextView) row(goods, 2)).getCurrentTextColor());

        ((EditText) dialog.findViewById(R.id.etOrderPrice)).setText("");
        click(dialog.findViewById(R.id.butSendOrder));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etOrderPrice)).setText("60");
        click(dialog.findViewById(R.id.butSendOrder));
        assertFalse(dialog.isShowing());
        assertEquals("[订单] 行李,家具 ￥60 待支付", lastChatRow(activity));
        assertEquals(5, history("1001").size());
    }

    @Test
    public void shareVoiceAndRemove() throws Exception {
        ChatActivity activity = open("1001");
        click(activity.findViewById(R.id.butPushShare));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(XianQShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1001", ((OrderDetailData) share.getSerializableExtra("order")).getOrder_id());

        // hold the voice button for three seconds; the microphone's bytes are written by hand
        View audio = activity.findViewById(R.id.btnAudio);
        audio.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File[] voice = activity.getCacheDir().listFiles((dir, name) -> name.startsWith("voice"));
        try (FileOutputStream out = new FileOutputStream(voice[0])) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        audio.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        waitIdle();
        assertEquals("[语音] 3″", lastChatRow(activity));
        assertTrue(history("1001").get(4).toString().contains("/files/"));

        click(activity.findViewById(R.id.butPushRemove));
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertNull(server.area("chat").getAsJsonObject("orders").get("1001"));
    }
}
