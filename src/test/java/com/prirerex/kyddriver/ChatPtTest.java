package com.prirerex.kyddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.chat.ChatPtActivity;
import com.prirerex.kyddriver.jingang.chat.LMUserMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The errand chat (ChatPtActivity). */
public class ChatPtTest extends ServerTest {

    private ChatPtActivity open(String orderId, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatPtActivity.class)
                .putExtra("status", status).putExtra("order_id", orderId);
        ChatPtActivity activity = Robolectric.buildActivity(ChatPtActivity.class, intent).setup().get();
        waitIdle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<LMUserMessage> messages(ChatPtActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvChatPt);
        return ((BaseAdapter<LMUserMessage>) rv.getAdapter()).getDataList();
    }

    private static LMUserMessage last(ChatPtActivity activity) {
        List<LMUserMessage> list = messages(activity);
        return list.get(list.size() - 1);
    }

    /** Taps the row, answers the system picker with a file and waits for the sent message. */
    private void pick(ChatPtActivity activity, int row, String type) throws Exception {
        int count = messages(activity).size();
        activity.findViewById(row).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals(type, pick.getType());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.bin");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> messages(activity).size() == count + 1);
    }

    @Test
    public void errandShowsCardAndHistoryAndSendsLocations() {
        ChatPtActivity chat = open("2001", "1");
        assertEquals("王师傅", chat.<TextView>findViewById(R.id.tvChatPtName).getText().toString());
        assertEquals("浙A·D1234 白色电动车", chat.<TextView>findViewById(R.id.tvChatPtCar).getText().toString());
        List<LMUserMessage> history = messages(chat);
        assertEquals(5, history.size());
        assertEquals("好的，马上去", history.get(1).getMessage());
        assertEquals("浙江省杭州市拱墅区武林广场", history.get(3).getMessage());
        assertEquals(6, history.get(4).getType());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.linChatPtBottom).getVisibility());

        View linAdd = chat.findViewById(R.id.linChatPtAdd);
        chat.findViewById(R.id.ivChatPtAdd).performClick();
        assertEquals(View.VISIBLE, linAdd.getVisibility());
        waitIdle(); // ButterKnife takes the next click once the looper has run

        // the setting's position (30.2741,120.1551) is nearest to 武林广场 in the place table
        chat.findViewById(R.id.tvChatPtDriverLocation).performClick();
        waitFor(() -> messages(chat).size() == 6);
        assertEquals(26, last(chat).getType());
        assertEquals("120.1551,30.2741", last(chat).getExtra());
        assertEquals("浙江省杭州市拱墅区武林广场", last(chat).getMessage());
        chat.findViewById(R.id.tvChatPtLocation).performClick();
        waitFor(() -> messages(chat).size() == 7);
        assertEquals(26, last(chat).getType());

        chat.findViewById(R.id.ivChatPtAdd).performClick();
        assertEquals(View.GONE, linAdd.getVisibility());
        // the server kept them: opening the chat again shows them
        assertEquals(7, messages(open("2001", "1")).size());
    }

    @Test
    public void pickedImageAndVideoAreUploadedAndSent() throws Exception {
        ChatPtActivity chat = open("2001", "1");
        pick(chat, R.id.tvChatPtImg, "image/*");
        assertEquals(22, last(chat).getType());
        assertTrue(last(chat).getExtra().startsWith(server.baseUrl() + "/files/"));
        pick(chat, R.id.tvChatPtVideo, "video/*");
        assertEquals(6, last(chat).getType());
        assertTrue(last(chat).getExtra().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void finishedErrandShowsHistoryWithoutSending() {
        ChatPtActivity chat = open("2002", "2");
        assertEquals(1, messages(chat).size());
        assertEquals(View.GONE, chat.findViewById(R.id.linChatPtBottom).getVisibility());
    }
}
