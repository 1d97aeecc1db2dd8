/*
 * Shows a paged list of orders in an LRecyclerView, fetched by POSTing to the URL given at
 * construction. Becoming visible, pull-to-refresh and load-more all call postOrderList and share
 * the inherited page counter. Visibility and refresh reset it to 1, and load-more increments it. A
 * successful response with code 100 replaces (page 1) or extends dataList, which goes to the
 * adapter and is also used to turn a tapped row into an order id for ChatActivity.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.bean.OrderListResultBean;
import com.prirerex.kyddriver.jingang.adapter.OrderAdapter;
import com.prirerex.kyddriver.jingang.base.BaseLazyFragment;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderListFragment extends BaseLazyFragment {
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private OrderAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<OrderListResultBean> dataList = new ArrayList<>();
    /**
     * url is the endpoint and type is sent as the "type" parameter. type1 both selects the
     * adapter's mode and, for types "4" and "5", is sent as an extra filter.
     */
    private String url, type;
    private String type1;



    public OrderListFragment(String url, String type, String type1) {
        super();
        this.type = type;
        this.url = url;
        this.type1 = type1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Sets the message shown by the empty view when the list has no orders.
        tvEmpty.setText("暂时没有订单呢，逛逛线圈吧~");
        setAdapter();
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Resetting the page and the no-more flag on every visibility means returning to this
            // tab always reloads from the first page, even after the list was marked exhausted.
            page = 1;
            lRecyclerView.setNoMore(false);
            postOrderList(url, type, page, 10);
        }
    }

    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置底部加载文字提示
        lRecyclerView.setFooterViewHint("拼命加载中", "已加载全部", "网络不给力，请刷新重试");
        lRecyclerView.setEmptyView(mEmptyView);
        // An empty type1 gives mode 0; otherwise it is parsed, so "2" gives 2, and a non-numeric
        // value throws NumberFormatException here.
        mAdapter = new OrderAdapter(getActivity(), type1.isEmpty() ? 0 : Integer.parseInt(type1));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            postOrderList(url, type, page, 10);
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            // The page is incremented before the request is sent. If the counter is at 2, the next
            // load-more asks for page 3.
            page++;
            postOrderList(url, type, page, 10);

        });
        // position indexes dataList, the same list handed to the adapter, so the tapped row and
        // the order id match. The "fride_id" extra is always sent empty.
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra("order_id", dataList.get(position).getOrder_id())
                    .putExtra("fride_id",""));
        });
    }

    public void postOrderList(String url, String type, int page, int pagesize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // Only type "4" adds errand_type and only type "5" adds shop_type, both carrying type1.
        // For example, type "4", type1 "2" and page 3 send {type:4, page:3, pagesize:10,
        // errand_type:2}.
        if (TextUtils.equals(type,"4"))map.put("errand_type",type1);
        if (TextUtils.equals(type,"5"))map.put("shop_type",type1);
        postData(url, map, new DialogCallback<ResponseBean<ArrayList<OrderListResultBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<OrderListResultBean>>> response) {
                // This runs before the code check, so the refresh or load indicator stops even
                // when the server reports a non-100 code.
                lRecyclerView.refreshComplete(10);
                if (response.body().code == 100) {
                    // page here is the method parameter captured by the callback, not the field. A
                    // response for page 1 therefore clears the list even if the field has since
                    // moved on.
                    if (page == 1) dataList.clear();
                    dataList.addAll(response.body().data);
                    mAdapter.setDataList(dataList);
                    // A page shorter than the page size of 10 counts as the last one. For example,
                    // 7 items sets no-more, and load-more stays off until a refresh or a
                    // visibility change resets it.
                    if (response.body().data.size() < 10)
                        lRecyclerView.setNoMore(true);
                }
            }
        });
    }

}
