/*
 * Shows a guide menu whose five rows each open WebActivity with a fixed title and two integer
 * extras. BaseActivity uses setCotentLayout for the layout and provides the back arrow and the
 * title set in initView. onClick maps the tapped row's id to the values passed to setIntent.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;

public class UserGuideActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("操作指南");
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.linGuide0, R.id.linGuide1, R.id.linGuide2, R.id.linGuide3, R.id.linGuide4})
    public void onClick(View view) {
        // Only the five ids in the annotation reach this switch, so it has no default branch;
        // table is 9 for every row and only id differs.
        switch (view.getId()) {
            case R.id.linGuide0:
                setIntent("我是司机", 9, 1);
                break;
            case R.id.linGuide1:
                setIntent("我是超市", 9, 5);
                break;
            case R.id.linGuide2:
                setIntent("我是跑腿", 9, 4);
                break;
            case R.id.linGuide3:
                setIntent("我是叫餐", 9, 6);
                break;
            case R.id.linGuide4:
                setIntent("我是生活", 9, 7);
                break;
        }
    }

    /**
     * Puts the values under the keys "title", "table" and "id", with both numbers stored as int
     * extras.
     */
    private void setIntent(String title, int table, int id) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("title", title)
                .putExtra("table", table)
                .putExtra("id", id)
        );
    }
}
