/*
 * Turns an OkGo reply body into the callback's type argument with Gson, and shows a short
 * network-failure toast on any error. The callbacks built here supply only onSuccess.
 */
package com.prirerex.kyddriver.jingang.callbck;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Parses the reply body into T, the type argument the subclass gives. */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    protected final Context context;

    public JsonCallback(Context context) {
        this.context = context;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the direct generic superclass, so the callback class must directly extend a
        // parameterized type. Example: new ChatDialogCallback<ResponseBean<Object>>(this){} yields
        // ResponseBean<Object>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }

    @Override
    public void onError(Response<T> response) {
        Toast.makeText(context, "网络不给力，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
