// Stand-in for OkGo's callback (not served here).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onStart();

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Runs on the network thread: turns the HTTP reply into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
