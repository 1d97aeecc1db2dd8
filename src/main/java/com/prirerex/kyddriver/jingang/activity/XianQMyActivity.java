/*
 * Shows a paged feed of the user's own posts and lets the user comment on, like and delete them in
 * place. Loads go through XianQPresenter, which answers on the XianQView callbacks:
 * sucessLcountyCircle fills dataList and the adapter, sucess reloads page 1 and closes the comment
 * bar, and error shows a message. The adapter's item callbacks store the comment target in id,
 * user and uid, and the send button reads them later. Likes and deletions post directly through
 * the inherited postDataUser and then patch the affected row. initView creates the presenter and
 * the adapter, which the later loads and callbacks rely on.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hyphenate.util.NetUtils;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.Interface.OnItemXianQClickListener;
import com.prirerex.kyddriver.jingang.adapter.XiangQAdapter;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.XianQData;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.p.XianQPresenter;
import com.prirerex.kyddriver.jingang.utils.KeyboardUtil;
import com.prirerex.kyddriver.jingang.v.XianQView;
import com.prirerex.kyddriver.utils.IAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen listing the user's own posts (feed type "2"; XianQActivity sets "1" for the whole
 * circle), with inline commenting, liking and deletion. Paging is driven by the inherited page
 * field with a fixed page size of 10.
 */
public class XianQMyActivity extends BaseActivity implements XianQView {
    XiangQAdapter mAdapter;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Backing list for the adapter, which keeps this very list. Like, delete-lookup and open-state
     * handlers index into it by adapter position.
     */
    List<XianQData> dataList = new ArrayList<>();
    private XianQPresenter mPresenter;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.no_network_view)
    View noNetWorkView;
    @BindView(R.id.emptyView_xianquan)
    View emptyView_xianquan;
    /**
     * Feed type sent to the presenter on every load and, parsed to an int, to the adapter, so it
     * must stay a numeric string or setAdapter's parseInt throws.
     */
    String type = "2";
    /**
     * Comment target: id is the post, and user and uid are the reply-to name and id, empty for a
     * comment on the post itself. Item callbacks set them and sucess clears user and uid.
     */
    String id;
    String user;
    String uid;
    /**
     * like holds the tapped post's ulike flag (1 when already liked) until the like request
     * answers; pl_position is the row that a comment returned in onActivityResult is added to.
     */
    int like,pl_position;
    private String content;
    /**
     * One shared LikeBean carrying the current user's name, appended to a post's like list after a
     * successful like.
     */
    XianQData.LikeBean likeBean=new XianQData.LikeBean();
    XianQData.CommentBean commentBean=new XianQData.CommentBean();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xianq_my;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("我的线圈");
        // getName() is read once here, so the shared likeBean carries the name current when the
        // screen starts.
        likeBean.setName(getName());
        mPresenter = new XianQPresenter(this, this);

        setAdapter();

    }

    @Override
    public void initData() {
        // First load. page comes from BaseActivity, and each request asks for 10 items, which
        // matches the size checks in sucessLcountyCircle.
        mPresenter.findLcountyCircle(getAid(), type, page, 10);

    }

    @OnClick({R.id.tv_send_comment})
    public void onClick(View view) {
        content = etComment.getText().toString().trim();
        if (view.getId() == R.id.tv_send_comment) {
            if (TextUtils.isEmpty(content)){
                showMessage("请输入评论内容");
                return;
            }
            // user and uid are empty for a comment on the post and hold the reply target after
            // onItemComment.
            mPresenter.setpinglun(id,user,content,uid);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));//添加布局管理器
        // Network is checked once, at setup. With no connection the list shows the no-network
        // view, whose reload button checks again before loading the current page; otherwise the
        // ordinary empty view is used.
        if (!NetUtils.hasNetwork(this)) {
            noNetWorkView.findViewById(R.id.btn_no_network_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetUtils.hasNetwork(XianQMyActivity.this)) {
                        Toast.makeText(XianQMyActivity.this, "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.findLcountyCircle(getAid(), type, page, 10);
                    }
                }
            });
            lRecyclerView.setEmptyView(noNetWorkView);
        } else {
            lRecyclerView.setEmptyView(emptyView_xianquan);
        }
        // The string type "2" becomes the int 2 here.
        mAdapter = new XiangQAdapter(this,Integer.parseInt(type));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(((view, position) -> {

        }));
        // Pull-to-refresh resets to page 1 so that sucessLcountyCircle clears the list before
        // adding.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.findLcountyCircle(getAid(), type, page, 10);
        });
        // 加载更多
        lRecyclerView.setOnLoadMoreListener(() -> {
            // page is advanced before the request, and the new items are appended.
            page++;
            mPresenter.findLcountyCircle(getAid(), type, page, 10);
        });
        mAdapter.setOnItemClickListener(new OnItemXianQClickListener() {
            @Override
            public void onItemPinglun(View v, int position) {
                id = mAdapter.getDataList().get(position).getId();
                // A comment on the post itself drops a reply target left from an unsent reply.
                user = "";
                uid = "";
                etComment.setHint("评论");
                // Screen Y of the tapped view's bottom edge, taken before the keyboard opens and
                // the layout shifts.
                final int commentTop = getCoordinateY(v) + v.getHeight();
                etComment.requestFocus();
                KeyboardUtil.showSoftInput(XianQMyActivity.this);
                llComment.setVisibility(View.VISIBLE);
                // After 300 ms, with the keyboard and comment bar shown, the list scrolls so the
                // tapped view's bottom sits 20 px above the bar. For example, a bottom of 1500 and
                // a bar top of 1100 give 1500 - 1080 = 420 px upward.
                v.postDelayed(() -> {
                    int commentBottom = getCoordinateY(llComment) - 20;
                    int distance = commentTop - commentBottom;
                    // 滚动列表
                    lRecyclerView.smoothScrollBy(0, distance);    // 沿y轴滚动相应的距离
                }, 300);
            }

            @Override
            public void onItemDianZan(View v, int position, int uLike,int like_num) {
                // Kept for setdianzan's reply: 1 means the post was already liked, so a success
                // counts as an unlike.
                like=uLike;
                // This local id shadows the field. dataList is the adapter's own list.
                final String id = dataList.get(position).getId();
                setdianzan(id,position);
            }

            @Override
            public void onItemDelete(View v, int position) {
                String id = dataList.get(position).getId();
                showDialogDelete(id,position);
            }

            @Override
            public void onItemOpen(View v, int position,boolean isOpen) {
                // The open flag lives on the item, so it survives later rebinds of that row.
                dataList.get(position).setIsopen(isOpen);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemComment(View v, int position, String user, String buid, String hint) {
                // The adapter supplies the reply target and hint; the scroll below works as in
                // onItemPinglun.
                etComment.setHint(hint);
                XianQMyActivity.this.id = mAdapter.getDataList().get(position).getId();
                XianQMyActivity.this.user = user;
                XianQMyActivity.this.uid = buid;
                final int commentTop = getCoordinateY(v) + v.getHeight();
                etComment.requestFocus();
                KeyboardUtil.showSoftInput(XianQMyActivity.this);
                llComment.setVisibility(View.VISIBLE);
                v.postDelayed(() -> {
                    int commentBottom = getCoordinateY(llComment) - 20;
                    int distance = commentTop - commentBottom;
                    // 滚动列表
                    lRecyclerView.smoothScrollBy(0, distance);    // 沿y轴滚动相应的距离
                }, 300);
            }
        });
        // While the comment bar is open, a touch on the list closes the bar and the keyboard and
        // returns true, so that event does not reach the list.
        lRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (llComment.getVisibility()== View.VISIBLE){
                llComment.setVisibility(View.GONE);
                KeyboardUtil.hideSoftInput(this);
                return true;
            }else {
                return false;
            }
        });
    }

    /**
     * getLocationOnScreen fills [x, y] in absolute screen pixels, and only y is returned.
     */
    final int getCoordinateY(View view) {
        int[] coordinate = new int[2];
        view.getLocationOnScreen(coordinate);
        return coordinate[1];
    }

    @Override
    public void sucessLcountyCircle(ArrayList<XianQData> ts) {
        // Ends the refresh or load-more indicator; 10 is the page size passed to the library.
        lRecyclerView.refreshComplete(10);
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(ts);
        mAdapter.setDataList(dataList);
        // A short page stops load-more. For example, 10 items and then 4 on page 2 set no-more. A
        // page of exactly 10 leaves load-more on, so the next load-more is still tried.
        if (ts.size() < 10) {
            lRecyclerView.setNoMore(true);
        }
        App.getInstance().freshRedDot();//刷新线圈未读红点
    }


    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    public void sucess(String msg) {
        // Clears the reply target so the next comment defaults to a comment on the post.
        uid="";
        user="";
        // Reloads from page 1, which replaces the list.
        page = 1;
        mPresenter.findLcountyCircle(getAid(), type, page, 10);
        //隐藏键盘和评论输入框
        KeyboardUtil.hideSoftInput(this);
        llComment.setVisibility(View.GONE);
        etComment.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the request code only; the result code is not checked.
        switch (requestCode){
            case 0://评论
                // Without a returned intent nothing is added.
                if (data!=null){
                    String pl_content = data.getStringExtra("content");
                    commentBean = new XianQData.CommentBean();
                    // The new comment is added locally with the current user's name instead of
                    // reloading the feed.
                    commentBean.setName(getName());
                    commentBean.setContent(pl_content);
                    // Request 0 expects a result from the comment screen, whose opener sets
                    // pl_position to the post.
                    dataList.get(pl_position).getComment().add(commentBean);
                    mAdapter.notifyItemChanged(pl_position);
                }

                break;
            case 6://发线圈回调
                page=1;
                // After publishing a post, the list reloads page 1 of this screen's feed.
                mPresenter.findLcountyCircle(getAid(), type, page, 10);
                break;
        }
    }

    final void showDialogDelete(String id,int position){
        // Confirming runs setdelete with the same id and row.
        IAlertDialog.showDialog(this, "提示", "确定删除？", "确认", "取消", (dialog, which) -> {
            setdelete(id,position);
        });
    }

    /**
     * Posts the like toggle for the post id. The direction is not read from the reply but comes
     * from the like field set at tap time.
     */
    final  void setdianzan(String id,int position){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("user", "2");
        postDataUser("/find/dcounty_circle", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Code 100 marks success and the row is patched locally; otherwise only the
                // message is shown.
                if (response.body().code==100){
                    if (like==1){//点了取消
                        // Unlike: for example, like_num 5 becomes 4, ulike becomes 0, and every
                        // like entry with the current user's name is removed.
                        int like_num = dataList.get(position).getLike_num() - 1;
                        dataList.get(position).setUlike(0);
                        dataList.get(position).setLike_num(like_num);
                        List<XianQData.LikeBean> like = dataList.get(position).getLike();
                        for (int i=0;i<like.size();i++){
                            if (like.get(i).getName().equals(getName())){
                                // The i-- after removing keeps the index on the element that
                                // shifted into slot i, so adjacent matches are all removed.
                                like.remove(i--);
                            }
                        }
                    }else {//点了赞
                        // Like: the count goes up by 1, ulike becomes 1, and the shared likeBean
                        // is appended.
                        int like_num = dataList.get(position).getLike_num() + 1;
                        dataList.get(position).setUlike(1);
                        dataList.get(position).setLike_num(like_num);
                        dataList.get(position).getLike().add(likeBean);
                    }
                    mAdapter.notifyItemChanged(position);
                }
                // The server message is shown whatever the code.
                showMessage(response.body().msg);
            }
        });
    }

    /**
     * Deletes by post id. On code 100 the row at position is removed from the adapter, which
     * shares dataList.
     */
    private void setdelete(String id,int position){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("user", "2");
        postDataUser("/find/del_county_circle", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code==100){
                    mAdapter.remove(position);
                }
                showMessage(response.body().msg);
            }
        });
    }
}
