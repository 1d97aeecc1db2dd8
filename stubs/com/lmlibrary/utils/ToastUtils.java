// Stand-in for the lmlibrary ToastUtils helper (library not served here): short toasts on the
// application context, shown on the main thread; silent until init() is called.
package com.lmlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Context appContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void showToast(String msg) {
        Context ctx = appContext;
        if (ctx == null) return;
        Runnable show = () -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
