/*
 * Tests the errand chat screen for order 2001 against the server. open builds the screen with a
 * status extra, and messages reads the list behind the chat's RecyclerView. send taps a row of the
 * add panel, answers any picker with a three-byte file, and waits until exactly one message has
 * been appended. With status 1 the test can send from the add panel; with status 2 the screen
 * shows eight messages and the bottom bar is gone.
 */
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ChatPtTest extends ServerTest {

    private ChatPtActivity open(String status) {
        Intent intent = new Intent().putExtra("status", status).putExtra("order_id", "2001");
        ChatPtActivity activity = Robolectric.buildActivity(ChatPtActivity.class, intent).setup().get();
        waitIdle();
        return activity;
    }

    /**
     * The element type is fixed only by the cast, since getAdapter returns a plain RecyclerView
     * adapter.
     */
    @SuppressWarnings("unchecked")
    private static List<LMUserMessage> messages(ChatPtActivity activity) {
        return ((BaseAdapter<LMUserMessage>) activity.<RecyclerView>findViewById(R.id.rvChatPt).getAdapter()).getDataList();
    }

    /** Taps the row and sends what it asks for: the place, or a file from the system picker. */
    private LMUserMessage send(ChatPtActivity chat, int row, String type) throws Exception {
        // The size before the tap is the index the new message will take, so get(count) returns it
        // after the wait.
        int count = messages(chat).size();
        chat.findViewById(row).performClick();
        // A null type means the row sends without a picker, as the two location rows do.
        if (type != null) {
            Intent pick = shadowOf(chat).getNextStartedActivity();
            assertEquals(type, pick.getType());
            File picked = new File(chat.getCacheDir(), "picked.bin");
            try (FileOutputStream out = new FileOutputStream(picked)) {
                out.write(new byte[]{1, 2, 3});
            }
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        // Waits for exactly one more message, then for idle, so any later updates have run before
        // the message is returned.
        waitFor(() -> messages(chat).size() == count + 1);
        waitIdle();
        return messages(chat).get(count);
    }

    @Test
    public void errandShowsCardAndHistoryAndSendsFromTheAddPanel() throws Exception {
        ChatPtActivity chat = open("1");
        assertEquals("王师傅", chat.<TextView>findViewById(R.id.tvChatPtName).getText().toString());
        List<LMUserMessage> history = messages(chat);
        // Four history messages are loaded, with the location message third.
        assertEquals(4, history.size());
        assertEquals("好的，马上去", history.get(1).getMessage());
        assertEquals("浙江省杭州市拱墅区武林广场", history.get(2).getMessage());

        View linAdd = chat.findViewById(R.id.linChatPtAdd);
        // The add button toggles the panel: the first tap shows it, and the tap further down hides
        // it again.
        chat.findViewById(R.id.ivChatPtAdd).performClick();
        assertEquals(View.VISIBLE, linAdd.getVisibility());
        waitIdle();
        // the setting's position (30.2741,120.1551) is nearest to 武林广场 in the place table
        LMUserMessage place = send(chat, R.id.tvChatPtDriverLocation, null);
        // The extra puts longitude before latitude, the reverse of the pair in the comment above.
        assertEquals("120.1551,30.2741", place.getExtra());
        assertEquals("浙江省杭州市拱墅区武林广场", place.getMessage());
        // The message types are 26 for the plain location row, 22 for an image whose extra is the
        // uploaded file URL, and 6 for a video.
        assertEquals(26, send(chat, R.id.tvChatPtLocation, null).getType());
        LMUserMessage image = send(chat, R.id.tvChatPtImg, "image/*");
        assertEquals(22, image.getType());
        assertTrue(image.getExtra().startsWith(server.baseUrl() + "/files/"));
        assertEquals(6, send(chat, R.id.tvChatPtVideo, "video/*").getType());

        chat.findViewById(R.id.ivChatPtAdd).performClick();
        assertEquals(View.GONE, linAdd.getVisibility());
        // a finished errand shows the history the server kept, without sending
        ChatPtActivity finished = open("2");
        // With status 2, the list shows eight messages.
        assertEquals(8, messages(finished).size());
        assertEquals(View.GONE, finished.findViewById(R.id.linChatPtBottom).getVisibility());
    }
}
