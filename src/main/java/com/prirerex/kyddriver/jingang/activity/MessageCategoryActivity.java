/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more; tapping an
 * item marks it read and opens a screen chosen by the category. initView reads "type" and "title"
 * from the intent, connects the adapter to mDataList and requests page 1. getMessage_List posts
 * the type, page number and a page size of 10, and hands a reply with code 100 and non-null data
 * to handleResult. The server returns groups, each holding its own list. handleResult flattens
 * them into mDataList and records in mTimeList the flat index where each group starts, which lets
 * the adapter show a time header only on a group's first row. pageNumber is shared between these
 * steps: a refresh resets it to 1, and handleResult advances it only when a full page arrives.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.bean.MessageCategoryBean;
import com.prirerex.kyddriver.bean.MessageCategoryListBean;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.chat.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCategoryActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Category string taken from the intent. It is sent with every list request and selects the
     * read endpoint and the screen a tap opens.
     */
    private String mType;
    private String mTitle;
    private MessageListAdapter mAdapter;
    /**
     * Positions in mDataList at which a group begins. It is rebuilt alongside mDataList and read
     * by the adapter to decide where headers appear.
     */
    private List<Integer> mTimeList = new ArrayList<>();
    private List<MessageCategoryBean> mDataList = new ArrayList<>();
    /**
     * The page the next request asks for. It starts at 1, is set back to 1 on refresh, and
     * advances only when handleResult sees a full page.
     */
    private int pageNumber = 1;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_message_category;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        setIvBack();
        setTvTitle(mTitle);
        mRecycler.setLayoutManager(new LinearLayoutManager(MessageCategoryActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MessageListAdapter(R.layout.item_message_category, mDataList);
        mRecycler.setAdapter(mAdapter);
        // The first half of this handler marks the item read; the second half opens the screen
        // that matches the category.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Category "1" reports the read to message_read and every other category to
            // read_message. In both branches the item is flipped to "1" locally and its row
            // redrawn first, so a second tap skips the request.
            if ("1".equals(mType)) {
                if (!"1".equals(mDataList.get(i).getIs_read())) {
                    mDataList.get(i).setIs_read("1");
                    mAdapter.notifyItemChanged(i);
                    readSystemNotification(mDataList.get(i).getId());
                    App.getInstance().freshRedDot();
                }
            } else {
                if (!"1".equals(mDataList.get(i).getIs_read())) {
                    mDataList.get(i).setIs_read("1");
                    mAdapter.notifyItemChanged(i);
                    readCustomNotification(mDataList.get(i).getId());
                    App.getInstance().freshRedDot();
                }
            }
            // For category "1", the item's own type picks the screen. Type "1" opens About, type
            // "2" opens XianQ, and anything else opens a web page. The page is the item's link_url
            // when that is non-empty; otherwise the URL is built from the base URL and the item
            // id, so id 42 gives base + "/index.php/driver_api/login/information?id=42".
            if (mType.equals("1")) {
                if ("1".equals(mDataList.get(i).getType())) {
                    startActivity(new Intent(MessageCategoryActivity.this, AboutActivity.class));
                } else if ("2".equals(mDataList.get(i).getType())) {
                    startActivity(new Intent(MessageCategoryActivity.this, XianQActivity.class));
                } else {
                    if (!TextUtils.isEmpty(mDataList.get(i).getLink_url())) {
                        startActivity(new Intent(MessageCategoryActivity.this,
                                WebUrlActivity.class)
                                .putExtra("title", "详情")
                                .putExtra("url", mDataList.get(i).getLink_url()));
                    } else {
                        String url = App.getInstance().getBaseUrl() + "/index.php/driver_api/login/information" + "?id=" + mDataList.get(i).getId();
                        startActivity(new Intent(MessageCategoryActivity.this,
                                WebUrlActivity.class)
                                .putExtra("title", "详情")
                                .putExtra("url", url));
                    }
                }
            } else if (mType.equals("2")) {
                startActivity(new Intent(MessageCategoryActivity.this, WalletActivity.class));
            } else if (mType.equals("3")) {
                startActivity(new Intent(MessageCategoryActivity.this, WalletActivity.class));
            } else if (mType.equals("4")) {//常规聊天
                startActivity(new Intent(MessageCategoryActivity.this, ChatActivity.class).putExtra("order_id", mDataList.get(i).getExtend_id()));
            } else if (mType.equals("5")) {
                startActivity(new Intent(MessageCategoryActivity.this, MsgDetailActivity.class)
                        .putExtra("title", mDataList.get(i).getTitle())
                        .putExtra("time", mDataList.get(i).getCreate_time1())
                        .putExtra("content", mDataList.get(i).getBrief()));
            }
        });
        // Load-more reuses pageNumber, which handleResult has already advanced. Refresh resets it
        // to 1, which makes handleResult clear the old rows before adding the new ones.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMessage_List();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getMessage_List();
            }
        });
        getMessage_List();
    }

    @Override
    public void initData() {

    }

    private void getMessage_List() {
        Map<String, String> map = new HashMap<>();
        map.put("type", mType);
        map.put("page", pageNumber + "");
        map.put("pagesize", "10");
        map.put("token", App.getInstance().getToken());
        // Both the refresh and the load-more indicators are stopped before the code is checked. A
        // reply whose code is not 100, or whose data is null, leaves the list and pageNumber
        // unchanged.
        postData("/iteration/message_list", map, new DialogCallback<ResponseBean<List<MessageCategoryListBean>>>(MessageCategoryActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<MessageCategoryListBean>>> response) {
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                if (response.body().code == 100 && response.body().data != null) {
                    handleResult(response.body().data);
                }
            }
        });
    }

    private void readSystemNotification(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", id);
        map.put("token", App.getInstance().getToken());
        // The reply is ignored here; the click handler has already updated the row and refreshed
        // the red dot.
        postData("/iteration/message_read", map, new JsonCallback<ResponseBean>(MessageCategoryActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
            }
        });
    }

    private void readCustomNotification(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", id);
        map.put("token", App.getInstance().getToken());
        postData("/iteration/read_message", map, new JsonCallback<ResponseBean>(MessageCategoryActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                App.getInstance().freshRedDot();
            }
        });
    }

    /**
     * Called with the groups from one page. Only page 1 clears the old rows, so later pages append
     * to them.
     */
    private void handleResult(List<MessageCategoryListBean> data) {
        if (pageNumber == 1) {
            mTimeList.clear();
            mDataList.clear();
        }
        // The caller already filters out null data, so this branch only matters if handleResult is
        // called from somewhere else.
        if (data == null) {
            mRefresh.setEnableLoadMore(false);
            return;
        }
        // The limit of 10 counts groups, not messages. For example, 10 groups of 3 messages each
        // add 30 rows, move pageNumber from 1 to 2 and keep load-more on. Four groups turn
        // load-more off and leave pageNumber as it is.
        if (data.size() < 10) {
            mRefresh.setEnableLoadMore(false);
        } else {
            pageNumber++;
            mRefresh.setEnableLoadMore(true);
        }
        // remember where each group starts so its time header is shown
        for (int i = 0; i < data.size(); i++) {
            // Each group's start is the size of mDataList before that group is appended. On page
            // 1, groups of 3 and 2 messages give mTimeList [0, 3].
            mTimeList.add(mDataList.size());
            mDataList.addAll(data.get(i).getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    private class MessageListAdapter extends BaseQuickAdapter<MessageCategoryBean, BaseViewHolder> {
        public MessageListAdapter(int layoutResId, @Nullable List<MessageCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageCategoryBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_brief, item.getBrief());
            TextView tvTime = helper.getView(R.id.tv_time);
            // The item's flat position is found with indexOf and then checked against the group
            // starts. Both are linear scans on every bind.
            if (mTimeList.contains(mDataList.indexOf(item))) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(item.getCreate_time1());
            } else {
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
            }
            // The new-message dot is hidden only when is_read is exactly "1". Any other value,
            // null included, shows it.
            if ("1".equals(item.getIs_read())) {
                helper.getView(R.id.iv_new_message).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_new_message).setVisibility(View.VISIBLE);
            }
        }
    }
}
