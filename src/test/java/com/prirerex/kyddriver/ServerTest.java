package com.prirerex.kyddriver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.lzy.okgo.request.PostRequest;

import stubserver.StubServer;

/**
 * Base of the tests: the server stand-in on loopback, the app pointed at it and signed in as the
 * seed's driver "t1".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * A new server for every test, on a free port, holding the seed.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A click's debounce is lifted by a message on the main looper; one left from the test
        // before would drop this test's first click.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // A request left unanswered by an earlier test would keep waitIdle running until its
        // timeout.
        PostRequest.IN_FLIGHT.set(0);
        server = new StubServer(0);
        Context app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the prefs are written before the first activity reads them.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.baseUrl()).putString("location", "30.2741,120.1551").commit();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", "t1").putString("uuid", "d1").putString("aid", "1").putString("name", "王师傅").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The server's record of the order, or null once it is gone. */
    protected JsonObject order(String id) {
        for (JsonElement e : server.area("orders").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Runs the main looper until condition holds (replies arrive on it), failing after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        // Wall-clock time, since replies come from server threads and not from looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // This gives the server threads time to send their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request sent has been answered and handled. */
    protected void waitIdle() {
        // Uses <= rather than ==, so a counter that went below zero cannot stall the wait.
        waitFor(() -> PostRequest.IN_FLIGHT.get() <= 0);
    }
}
