package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * The whole circle: XianQMyActivity's screen on feed type "1". Tapping a post opens the comment
 * screen for it; its result is added to that post by the request-0 branch.
 */
public class XianQActivity extends XianQMyActivity {
    {
        type = "1";
    }

    @Override
    public void initView() {
        super.initView();
        setTvTitle("线圈");
        ((LRecyclerViewAdapter) lRecyclerView.getAdapter()).setOnItemClickListener((view, position) -> {
            pl_position = position;
            startActivityForResult(new Intent(this, XianQPingLunActivity.class)
                    .putExtra("id", dataList.get(position).getId())
                    .putExtra("buid", dataList.get(position).getUid()), 0);
        });
    }
}
