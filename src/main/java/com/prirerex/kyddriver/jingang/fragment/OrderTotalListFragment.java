/*
 * Shows a paged list of orders fetched by POSTing to a URL with the current token, type, page and
 * page size. When the adapter is set up, the network state chooses which view appears while the
 * list is empty. A no-network view gets a reload button; otherwise the plain empty view is used.
 * Visibility and refresh reset the inherited page counter to 1, load-more increments it, and each
 * successful page replaces or extends dataList. Tapped rows open ChatActivity with the order id.
 */
package com.prirerex.kyddriver.jingang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hyphenate.util.NetUtils;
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
public class OrderTotalListFragment extends BaseLazyFragment {
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.no_network_view)
    View noNetWorkView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    private OrderAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<OrderListResultBean> dataList = new ArrayList<>();
    /**
     * url is the endpoint, and type is passed unchanged as the "type" parameter.
     */
    private String url, type;


    public OrderTotalListFragment(String url, String type) {
        super();
        this.type = type;
        this.url = url;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_lrecyclerview;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Sets the message shown by the plain empty view.
        tvEmpty.setText("没单没数据，赶紧接单去~");
        setAdapter();
    }

    @Override
    public void initData() {
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Each time the fragment becomes visible it starts again from page 1 with paging
            // re-enabled.
            page = 1;
            lRecyclerView.setNoMore(false);
            postOrderList(url, type, page, 10);
        }
    }

    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置底部加载文字提示
        lRecyclerView.setFooterViewHint("拼命加载中", "已加载全部", "网络不给力，请刷新重试");

        // Connectivity is checked only once, during initView. Connectivity changes after that do
        // not swap the empty view.
        if (!NetUtils.hasNetwork(getContext())) {
            noNetWorkView.findViewById(R.id.btn_no_network_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reload button checks the network again. If it is still offline, a toast
                    // is shown; otherwise it requests whatever page the field currently holds,
                    // without resetting it to 1.
                    if (!NetUtils.hasNetwork(getContext())) {
                        Toast.makeText(getContext(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
                    } else {
                        postOrderList(url, type, page, 10);
                    }
                }
            });
            lRecyclerView.setEmptyView(noNetWorkView);
        } else {
            lRecyclerView.setEmptyView(mEmptyView);
        }

        // The adapter always uses mode 0 here.
        mAdapter = new OrderAdapter(getActivity(), 0);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            postOrderList(url, type, page, 10);
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            postOrderList(url, type, page, 10);

        });
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(getActivity(), ChatActivity.class)
                    .putExtra("order_id", dataList.get(position).getOrder_id())
                    .putExtra("fride_id", ""));
        });
    }

    public void postOrderList(String url, String type, int page, int pagesize) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read fresh for every request, so each call sends the current value from
        // getToken.
        map.put("token", getToken());
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        postData(url, map, new DialogCallback<ResponseBean<ArrayList<OrderListResultBean>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<OrderListResultBean>>> response) {
                // The indicator is stopped before the code check, so a non-100 response still ends
                // the refresh or load animation.
                lRecyclerView.refreshComplete(10);
                if (response.body().code == 100) {
                    // Uses the captured page argument, so only a response for page 1 clears the
                    // rows already shown.
                    if (page == 1) dataList.clear();
                    dataList.addAll(response.body().data);
                    mAdapter.setDataList(dataList);
                    // A short page ends paging. For example, 9 rows sets no-more, while exactly 10
                    // rows still allows another load-more, which may return an empty page.
                    if (response.body().data.size() < 10)
                        lRecyclerView.setNoMore(true);
                }
            }
        });
    }

}
