package com.prirerex.kyddriver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.jingang.activity.CallAudioActivity;
import com.prirerex.kyddriver.jingang.activity.MainActivity;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: the driver's login data (kept in SharedPreferences "user"; signing in is not
 * part of this app), the server settings (SharedPreferences "settings") and the red dots of the
 * main screen.
 */
public class App extends Application {
    public static final String DEFAULT_BASE_URL = "https://api.example";
    public static final String DRIVER_API = "/index.php/driver_api";
    public static final String USER_API = "/index.php/user_api";
    private static App instance;
    /** The main screen while it exists, for freshRedDot. */
    public MainActivity mainActivity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        // A ringing call, which the call service broadcasts, opens the call screen to answer it.
        BroadcastReceiver ring = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                startActivity(new Intent(context, CallAudioActivity.class).putExtra("username", intent.getStringExtra("from"))
                        .putExtra("incoming", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        IntentFilter filter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(ring, filter, RECEIVER_NOT_EXPORTED);
        else registerReceiver(ring, filter);
    }

    public SharedPreferences getUserPrefs() {
        return getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return getUserPrefs().getString("token", "");
    }

    public String getUuid() {
        return getUserPrefs().getString("uuid", "");
    }

    public String getAid() {
        return getUserPrefs().getString("aid", "");
    }

    public String getName() {
        return getUserPrefs().getString("name", "");
    }

    public String getBaseUrl() {
        return getSharedPreferences("settings", Context.MODE_PRIVATE).getString("base_url", DEFAULT_BASE_URL);
    }

    /** Posts to the server; the driver's token goes with every request that does not name one. */
    public <T> void post(String api, String url, Map<String, String> map, Callback<T> callback) {
        Map<String, String> params = new HashMap<>(map);
        if (!params.containsKey("token")) params.put("token", getToken());
        OkGo.<T>post(getBaseUrl() + api + url).params(params).execute(callback);
    }

    /** Asks the server for the unread counts and shows or hides the main screen's dots. */
    public void freshRedDot() {
        Map<String, String> map = new HashMap<>();
        post(DRIVER_API, "/iteration/unread", map, new JsonCallback<ResponseBean<Map<String, Integer>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, Integer>>> response) {
                MainActivity main = mainActivity;
                if (main == null || main.ivRemind == null || response.body().code != 100) return;
                Map<String, Integer> data = response.body().data;
                int system = data.containsKey("system") ? data.get("system") : 0;
                int chat = data.containsKey("chat") ? data.get("chat") : 0;
                main.ivRemind.setVisibility(system > 0 ? View.VISIBLE : View.GONE);
                main.ivRemind_slide.setVisibility(system > 0 ? View.VISIBLE : View.GONE);
                main.tvHxNum.setVisibility(chat > 0 ? View.VISIBLE : View.GONE);
                main.tvHxNum.setText(String.valueOf(chat));
            }
        });
    }
}
