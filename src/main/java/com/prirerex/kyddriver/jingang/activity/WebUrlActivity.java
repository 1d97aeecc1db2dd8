/*
 * Loads the "url" extra into a WebView under the "title" extra. initData is empty.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;

/** A web page: extras "title" and "url". */
public class WebUrlActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_web_url;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initData() {
    }
}
