/*
 * Shows a paged list of orders loaded from "/porder/get_order_list" through postDataUser, filtered
 * by the integer type given at construction. Becoming visible and pull-to-refresh reset the
 * inherited page counter to 1, and load-more increments it. Each call goes through getOrderList
 * with a fixed page size of 10. A successful response with code 100 replaces or extends dataList
 * and hands it to the adapter. A tapped row opens ChatPtActivity with that row's status and order
 * id.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.adapter.OrderPtAdapter;
import com.prirerex.kyddriver.jingang.base.BaseLazyFragment;
import com.prirerex.kyddriver.jingang.bean.OrderData;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.chat.ChatPtActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderPtFragment extends BaseLazyFragment {
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    private OrderPtAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<OrderData> dataList = new ArrayList<>();
    /**
     * Sent as the string value of the "type" parameter on every request.
     */
    private int type;

    public OrderPtFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvEmpty.setText("没单没数据，赶紧接单去~");
        setAdapter();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            // Clears the no-more flag so a list exhausted earlier can page again after the
            // fragment becomes visible.
            page = 1;
            lRecyclerView.setNoMore(false);
            getOrderList(type, page);
        }
    }

    private void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.setEmptyView(mEmptyView);
        mAdapter = new OrderPtAdapter(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Status and order id are read from the adapter's current list at the tapped position, so
        // they reflect whatever list was last passed to setDataList.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(getActivity(), ChatPtActivity.class)
                    .putExtra("status",mAdapter.getDataList().get(position).getStatus())
                    .putExtra("order_id", mAdapter.getDataList().get(position).getOrder_id()));
        });
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            getOrderList(type, page);
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getOrderList(type, page);
        });
    }

    /**
     * Builds the request from the arguments. For example, type 2 and page 1 send {type:"2",
     * page:"1", pagesize:"10"}.
     */
    public void getOrderList(int type, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        postDataUser("/porder/get_order_list", map, new DialogCallback<ResponseBean<ArrayList<OrderData>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<OrderData>>> response) {
                // Stops the refresh or load indicator before the code check, so it also stops on a
                // non-100 response.
                lRecyclerView.refreshComplete(10);
                if (response.body().code == 100) {
                    // The captured page argument decides whether to clear, so only a first-page
                    // response wipes earlier rows.
                    if (page == 1) dataList.clear();
                    dataList.addAll(response.body().data);
                    mAdapter.setDataList(dataList);
                    // Fewer than 10 rows marks the last page. For example, 4 rows disables
                    // load-more until the next refresh or visibility change.
                    if (response.body().data.size() < 10)
                        lRecyclerView.setNoMore(true);
                }
            }
        });
    }
}
