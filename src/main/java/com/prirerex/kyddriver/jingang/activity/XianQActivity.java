/*
 * Reuses XianQMyActivity's screen for feed type "1", retitles it "线圈", and opens the comment
 * screen for a tapped row with request code 0.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/** The whole circle: XianQMyActivity on feed type "1"; a tap opens the comment screen. */
public class XianQActivity extends XianQMyActivity {
    {
        // This instance initializer runs right after the parent's field initializers, so type is
        // "1" before onCreate reaches the parent's initView and initData.
        type = "1";
    }

    @Override
    public void initView() {
        super.initView();
        setTvTitle("线圈");
        ((LRecyclerViewAdapter) lRecyclerView.getAdapter()).setOnItemClickListener((view, position) -> {
            // The tapped position is saved in pl_position before the comment screen opens. The
            // post id and its author uid are read from dataList at that same position.
            pl_position = position;
            startActivityForResult(new Intent(this, XianQPingLunActivity.class)
                    .putExtra("id", dataList.get(position).getId())
                    .putExtra("buid", dataList.get(position).getUid()), 0);
        });
    }
}
