package com.prirerex.kyddriver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shows images from the server, and turns an image the driver picked into a file to upload. */
public class ImageUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Loads url into view in the background; an empty url leaves the view as it is. */
    public static void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        view.setTag(url);
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                MAIN.post(() -> {
                    if (bitmap != null && url.equals(view.getTag())) view.setImageBitmap(bitmap);
                });
            } catch (IOException | RuntimeException ignored) {
                // the view keeps what it showed
            }
        }).start();
    }

    /** Copies the picked content into the app's cache, ready to upload. */
    public static File toFile(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
