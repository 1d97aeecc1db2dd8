package com.prirerex.kyddriver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Shows images from the server; picks images (or videos) and uploads them. */
public class ImageUtils {
    /**
     * Receives the URL the server stored the upload under; called only when the upload reply has
     * code 100.
     */
    public interface OnUploaded {
        void onUploaded(String url);
    }

    /**
     * One client shared by every load, so all loads reuse its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Views may only be touched on the main thread, so decoded bitmaps are handed over through
     * this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Loads url into view in the background; an empty url leaves the view as it is. */
    public static void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        // The tag records the latest url asked for. If a reused view is given another url before
        // this download ends, the check below drops the older bitmap.
        view.setTag(url);
        new Thread(() -> {
            try (okhttp3.Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // decodeStream gives null for bytes that are not an image; the view then keeps
                // what it showed.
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
        // nanoTime keeps successive picks from overwriting each other. The name ends in ".jpg"
        // whatever the content is, videos included.
        File file = new File(context.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end; with a non-empty buffer it never returns 0, so "> 0"
            // ends only there.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    /** Opens the system picker for type ("image/*", "video/*"); the pick comes back to requestCode. */
    public static void pick(Activity activity, String type, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode);
    }

    /** Uploads the picked content; onUploaded gets the URL the server keeps it under. */
    public static void upload(Activity activity, Uri uri, OnUploaded onUploaded) {
        try {
            // The upload sends a File, so the picked content is copied into the cache first.
            upload(activity, toFile(activity, uri), onUploaded);
        } catch (IOException e) {
            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static void upload(Activity activity, File file, OnUploaded onUploaded) {
        OkGo.<ResponseBean<String>>post(App.getInstance().getBaseUrl() + App.DRIVER_API + "/common/upload")
                .params("file", file)
                .execute(new DialogCallback<ResponseBean<String>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // Only code 100 counts as success; any other code shows the server's msg
                        // and never calls onUploaded.
                        if (response.body().code == 100) onUploaded.onUploaded(response.body().data);
                        else Toast.makeText(activity, response.body().msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
