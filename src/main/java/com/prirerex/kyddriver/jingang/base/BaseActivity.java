/*
 * Every screen inherits from this base. The shared base layout holds a title bar and a content
 * frame, and the subclass layout is inflated into that frame. ButterKnife then binds views from
 * both layouts before initView and initData run in that order. It also provides back and title
 * helpers, a toast, App-held account values and POST helpers for the driver and user APIs.
 */
package com.prirerex.kyddriver.jingang.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.callback.Callback;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;

import java.util.Map;

/**
 * Every screen: a title bar above the screen's own layout, views bound by ButterKnife, then
 * initView() and initData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * A page counter for subclasses, starting at 1. Nothing in this class changes it.
     */
    public int page = 1;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The subclass layout is attached inside flBaseContent, below the shared title bar, so
        // findViewById reaches both layouts.
        getLayoutInflater().inflate(setCotentLayout(), (ViewGroup) findViewById(R.id.flBaseContent), true);
        // Binding runs after both layouts exist, so @BindView fields may point into either.
        // initView and initData come after it because they use those fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy(). After this, a late network callback that
        // touches bound fields finds them null.
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int setCotentLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * The back control starts hidden in the base layout. This shows it and makes it finish() this
     * screen.
     */
    public void setIvBack() {
        View back = findViewById(R.id.tvBaseBack);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
    }

    public void setTvTitle(String title) {
        ((TextView) findViewById(R.id.tvBaseTitle)).setText(title);
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getAid() {
        return App.getInstance().getAid();
    }

    public String getName() {
        return App.getInstance().getName();
    }

    /** The driver API. */
    public <T> void postData(String url, Map<String, String> map, Callback<T> callback) {
        // Every request goes through the App singleton with the DRIVER_API base. postDataUser
        // differs only in using USER_API.
        App.getInstance().post(App.DRIVER_API, url, map, callback);
    }

    /** The user API. */
    public <T> void postDataUser(String url, Map<String, String> map, Callback<T> callback) {
        App.getInstance().post(App.USER_API, url, map, callback);
    }
}
