/*
 * Checks the carpool order chat for order 1001: its header card and passenger list, the rendered
 * history, the red packet, sending an order card, sharing to the circle and recording a voice
 * message. Rows are read by scrolling and idling first, so the holder is bound before it is looked
 * up. talks counts the messages the server stored for the order, which lets a test confirm that an
 * action both drew a row and posted it.
 */
package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prirerex.kyddriver.jingang.activity.XianQShareActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

public class ChatTest extends ServerTest {
    /**
     * Set by open(), which every test calls first.
     */
    private ChatActivity chat;

    private void open() {
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("order_id", "1001")).setup().get();
        waitIdle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(ChatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * scrollToPosition only requests a layout. Idling the main looper lets the layout run, so
     * findViewHolderForAdapterPosition finds a bound holder instead of null.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat's row at position, from the end when negative. */
    private String chatRow(int position) {
        RecyclerView list = chat.findViewById(R.id.rvChat);
        // A negative position counts from the end. For example, with 5 items, -1 becomes 4, the
        // last row.
        return text(row(list, position < 0 ? list.getAdapter().getItemCount() + position : position), R.id.tvItemChatContent);
    }

    private void click(View view) {
        view.performClick();
        waitIdle();
    }

    private int talks() {
        // Size of the stored message array for order 1001 in the server's orders data.
        return server.area("orders").getAsJsonObject("talks").getAsJsonArray("1001").size();
    }

    @Test
    public void showsTheCarpoolCardPassengersAndHistory() {
        open();
        assertEquals("王师傅", text(chat, R.id.tvPushDriver));
        assertEquals("20元/人", text(chat, R.id.tvPushMoney));
        RecyclerView users = chat.findViewById(R.id.rvPushUser2);
        click(chat.findViewById(R.id.show_carpool_userlist));
        assertEquals(View.VISIBLE, users.getVisibility());
        assertEquals("赵先生", text(row(users, 1), R.id.tvItemChatUserName));
        assertEquals("师傅您好，我在武林广场南门", chatRow(0));
        assertEquals("[位置] 杭州市拱墅区武林广场南门", chatRow(2));
        // A voice row shows its length in seconds, followed by the ″ mark.
        assertEquals("[语音] 4″", chatRow(3));
        // the driver's own message is drawn on the right
        assertEquals(View.VISIBLE, row(chat.findViewById(R.id.rvChat), 1).findViewById(R.id.ivItemChatMineHead).getVisibility());
        // On the other side's row the head is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(chat.findViewById(R.id.rvChat), 0).findViewById(R.id.ivItemChatMineHead).getVisibility());
    }

    @Test
    public void theRedPacketOpensOnceAndTellsTheChat() {
        open();
        click(chat.findViewById(R.id.ivRedPacket));
        AlertDialog packet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李女士", text(packet.getWindow().getDecorView(), R.id.tvRedPacketName));
        // The red packet state is held on the server's order. Status 1 makes opening fail with the
        // already-claimed toast, and the dialog stays up.
        JsonObject state = order("1001").getAsJsonObject("red_packet");
        state.addProperty("status", 1);
        click(packet.findViewById(R.id.butRedPacketOpen));
        assertEquals("红包已领取", ShadowToast.getTextOfLatestToast());
        assertTrue(packet.isShowing());

        // With status 0 the open succeeds. The dialog closes, a detail dialog names the sender and
        // the amount, and a claim notice is drawn and posted, bringing the stored messages to 5.
        state.addProperty("status", 0);
        click(packet.findViewById(R.id.butRedPacketOpen));
        assertFalse(packet.isShowing());
        // the last dialog shown that is not the loading one
        AlertDialog detail = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> !(d instanceof ProgressDialog)).reduce((a, b) -> b).get();
        assertEquals("李女士的红包", shadowOf(detail).getTitle().toString());
        assertEquals("8.8元", shadowOf(detail).getMessage().toString());
        assertEquals("王师傅领取了李女士的红包", chatRow(-1));
        assertEquals(5, talks());
    }

    @Test
    public void sendingAnOrderPostsTheCheckedGoodsAndPrice() {
        open();
        click(chat.findViewById(R.id.tvChatSendOrder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView goods = dialog.findViewById(R.id.rvGoodsType);
        // Taps goods 0, 2, 2 and 1. The second tap on 2 unchecks it, leaving 0 and 1 checked, as
        // the row colours below confirm.
        for (int i : new int[]{0, 2, 2, 1}) click(row(goods, i));
        assertEquals(chat.getColor(R.color.white), ((TextView) row(goods, 0)).getCurrentTextColor());
        assertEquals(chat.getColor(R.color.color_c0), ((TextView) row(goods, 2)).getCurrentTextColor());
        click(dialog.findViewById(R.id.butSendOrder));
        // Sending without a price is refused with a toast, and the dialog stays open.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etOrderPrice)).setText("60");
        click(dialog.findViewById(R.id.butSendOrder));
        assertFalse(dialog.isShowing());
        // The card lists the checked goods joined by a comma, then the price and its unpaid state.
        // Posting it brings the stored messages to 5.
        assertEquals("[订单] 行李,家具 ￥60 待支付", chatRow(-1));
        assertEquals(5, talks());
    }

    @Test
    public void shareAndVoice() throws Exception {
        open();
        click(chat.findViewById(R.id.butPushShare));
        // Sharing opens XianQShareActivity with the loaded order in the order extra.
        Intent share = shadowOf(chat).getNextStartedActivity();
        assertEquals(XianQShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1001", ((OrderDetailData) share.getSerializableExtra("order")).getOrder_id());

        // hold the voice button for three seconds; the microphone's bytes are written by hand
        View audio = chat.findViewById(R.id.btnAudio);
        audio.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The recording file must already be in the cache directory when the down event returns,
        // or listFiles()[0] throws.
        try (FileOutputStream out = new FileOutputStream(chat.getCacheDir().listFiles((d, n) -> n.startsWith("voice"))[0])) {
            out.write(new byte[]{1, 2, 3});
        }
        // Three seconds of looper time between down and up must produce a 3″ voice message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        audio.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitIdle();
        assertEquals("[语音] 3″", chatRow(-1));
    }
}
