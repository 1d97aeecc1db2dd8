/*
 * Shows one server article as styled text. The title comes from the intent. initData sends the
 * "table" and "id" int extras as strings and, on code 100, renders the returned HTML "content"
 * into a TextView.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.text.Html;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;
import java.util.Map;

/** A page of the server's articles: extras "title", "table" and "id" (ints). */
public class WebActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // getIntExtra falls back to 0 when an extra is absent, so a caller that forgets "table" or
        // "id" sends "0" instead of failing.
        map.put("table", String.valueOf(getIntent().getIntExtra("table", 0)));
        map.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));
        postData("/article/content", map, new DialogCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                // Html.fromHtml turns the markup into styled text for the TextView, which does not
                // run scripts or load page layout as a browser would.
                if (response.body().code == 100) ((TextView) findViewById(R.id.tvWebContent)).setText(Html.fromHtml(response.body().data.get("content")));
            }
        });
    }
}
