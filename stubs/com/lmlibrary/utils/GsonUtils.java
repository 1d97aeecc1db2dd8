// Stand-in for the lmlibrary GsonUtils helper (library not served here): a shared Gson wrapper.
package com.lmlibrary.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils gsonIntance() { return INSTANCE; }

    public <T> T gsonToBean(String json, Class<T> cls) { return gson.fromJson(json, cls); }
}
