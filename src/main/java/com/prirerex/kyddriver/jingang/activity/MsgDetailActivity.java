/*
 * Shows one message from three intent extras under the title "消息详情". initData is empty, so nothing
 * is fetched and the screen only shows what the caller passed.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;

/** One message: extras "title", "time" and "content". */
public class MsgDetailActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("消息详情");
        ((TextView) findViewById(R.id.tvMsgTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvMsgTime)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.tvMsgContent)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void initData() {
    }
}
