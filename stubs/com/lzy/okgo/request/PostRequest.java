// Stand-in for OkGo's post request (not served here): form fields, or multipart when a file is
// added; the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Requests sent whose callback has not finished yet. */
    public static final java.util.concurrent.atomic.AtomicInteger IN_FLIGHT = new java.util.concurrent.atomic.AtomicInteger();
    private final OkHttpClient client;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public PostRequest<T> params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public void execute(Callback<T> callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach((k, v) -> form.add(k, v == null ? "" : v));
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((k, v) -> multi.addFormDataPart(k, v == null ? "" : v));
            files.forEach((k, f) -> multi.addFormDataPart(k, f.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), f)));
            body = multi.build();
        }
        IN_FLIGHT.incrementAndGet();
        callback.onStart();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    deliver(callback, Response.success(callback.convertResponse(r)), true);
                } catch (Throwable e) {
                    deliver(callback, Response.error(e), false);
                }
            }
        });
    }

    private void deliver(Callback<T> callback, Response<T> response, boolean ok) {
        MAIN.post(() -> {
            try {
                if (ok) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            } finally {
                IN_FLIGHT.decrementAndGet();
            }
        });
    }
}
