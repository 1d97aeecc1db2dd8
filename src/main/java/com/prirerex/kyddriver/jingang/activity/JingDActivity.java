/*
 * Shows a paged list of scenic-spot entries loaded ten at a time through JingDPresenter, which
 * reports back through the JingDView callbacks. Refresh resets page to 1 and load-more increments
 * it; sucessLcountyCircle replaces dataList on page 1 and appends otherwise. Tapping a row opens
 * FindDetailActivity for a result, and the returned like and comment state is patched into that
 * row without a reload. The adapter's like action instead sends a like and then reloads from page
 * 1. initView must run before initData, because the presenter is created there.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.adapter.FindAdapter;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.JingDianBean;
import com.prirerex.kyddriver.jingang.p.JingDPresenter;
import com.prirerex.kyddriver.jingang.v.JingDView;

import java.util.ArrayList;
import java.util.List;

public class JingDActivity extends BaseActivity implements JingDView{
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private FindAdapter mAdapter;
    @BindView(R.id.emptyView)
    View mEmptyView;
    JingDPresenter jingDPresenter;
    private List<JingDianBean.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @Override
    public int setCotentLayout() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("景点");
        jingDPresenter=new JingDPresenter(this,this);
        setAdapter();
    }

    @Override
    public void initData() {
        // Asks for the current page with a size of 10, the same size used by refreshComplete and
        // the last-page check.
        jingDPresenter.findLcountyCircle(getAid(),page,10);
    }

    public void setAdapter() {
        tvEmpty.setText("暂无新动态哦~");
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setFooterViewHint("拼命加载中", "瞅啥瞅，到底啦~", "网络不给力，请刷新重试");
        lRecyclerView.setEmptyView(mEmptyView);

        mAdapter = new FindAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Restarting at page 1 makes the callback clear dataList before it adds the rows.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            jingDPresenter.findLcountyCircle(getAid(), page, 10);
        });
        // Asks for the next page, whose rows are appended to dataList.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page += 1;
            jingDPresenter.findLcountyCircle(getAid(), page, 10);
        });
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // Remembers the row so onActivityResult knows which entry to update.
            check_position=position;
            Log.i("主页-----------点赞状态：", dataList.get(position).getUlike() + "");
            String id=dataList.get(position).getId() + "";
            // Request code 0 is the one onActivityResult checks; the id goes as a string under
            // "id" and unconverted under "table_id".
            startActivityForResult(new Intent(this, FindDetailActivity.class)
                    .putExtra("type","0").putExtra("id", id).putExtra("title","景点")
                            .putExtra("table",2).putExtra("table_id",dataList.get(position).getId())
                    , 0);
        });

        // This listener belongs to the inner FindAdapter, not the row-click listener above, and
        // sends a like for the entry at that position.
        mAdapter.setOnItemClickListener((view, position) -> {
            // 点赞
            jingDPresenter.setdianzan(String.valueOf(mAdapter.getDataList().get(position).getId()));
        });
    }
    /**
     * Index into dataList of the last row opened for a result.
     */
    int check_position;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the detail screen finishes without setting a result, leaves the
        // row unchanged.
        if (requestCode == 0&&data!=null) {
            // A missing extra reads as 0, so an absent ulike counts as not liked.
            int plnum=data.getIntExtra("plnum",0);
            int ulike=data.getIntExtra("ulike",0);
            int like_num =dataList.get(check_position).getLike_num();
            int ulike_no=dataList.get(check_position).getUlike();
            // 2 is treated as not liked
            if(ulike==2){
                ulike=0;
            }
            Log.i("主页-----------点赞状态：", ulike_no+ "");
            // The count changes only when the like state flips. With like_num 5, a row at ulike 0
            // that returns 1 becomes 6. A liked row that returns 0 or 2 becomes 4. An unchanged
            // state keeps 5.
            if(ulike_no!=ulike&&ulike==1){
                like_num=like_num+1;
            }else if(ulike_no!=ulike&&ulike==0){
                like_num=like_num-1;
            }
            dataList.get(check_position).setUlike(ulike);
            dataList.get(check_position).setComment(plnum);
            dataList.get(check_position).setLike_num(like_num);
            mAdapter.notifyItemChanged(check_position);
        }
    }

    @Override
    public void sucessLcountyCircle(ArrayList<JingDianBean.DataBean> data) {
        // Ends the refresh or load-more indicator, passing the page size 10.
        lRecyclerView.refreshComplete(10);
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(data);
        // The adapter gets the whole accumulated list, not just the new page.
        mAdapter.setDataList(dataList);
        // A page with fewer than 10 rows is the last one.
        if (data.size()<10){
            lRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    public void sucessZan(String message) {
        showMessage(message);
        // Reloads from page 1 after a like, which replaces the list.
        page = 1;
        jingDPresenter.findLcountyCircle(getAid(), page, 10);
    }
}
