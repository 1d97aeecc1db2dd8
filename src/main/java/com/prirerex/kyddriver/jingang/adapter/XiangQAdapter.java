/*
 * Adapter for circle posts: author, time, content that collapses to three lines, an optional order
 * tag, likes and comment lines. Each tap goes to one listener method with the row position, and
 * actions that change state also get the values they need. The delete control shows only for type
 * 2. The comment views are rebuilt on every bind.
 */
package com.prirerex.kyddriver.jingang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.Interface.OnItemXianQClickListener;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.bean.XianQData;
import com.prirerex.kyddriver.utils.ImageUtils;

/** Rows of the circle; type 2 is the driver's own feed, whose posts can be deleted. */
public class XiangQAdapter extends BaseAdapter<XianQData> {
    /**
     * Only type 2 shows the delete control. Every other value hides it.
     */
    private final int type;
    private OnItemXianQClickListener listener;

    public XiangQAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setOnItemClickListener(OnItemXianQClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_xianq;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        XianQData data = mDataList.get(position);
        ImageUtils.load(holder.getView(R.id.iv_head), data.getHeadimg());
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_time)).setText(data.getTime());
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(data.getContent());
        // A collapsed post is cut to 3 lines, and an open one has no line limit.
        tvContent.setMaxLines(data.isIsopen() ? Integer.MAX_VALUE : 3);
        TextView tvOpen = holder.getView(R.id.tv_open);
        // The "全文"/"收起" toggle shows when content is over 60 characters, whatever its real line
        // count. Content must not be null. The tap passes the opposite of the current open flag to
        // onItemOpen.
        tvOpen.setVisibility(data.getContent().length() > 60 ? View.VISIBLE : View.GONE);
        tvOpen.setText(data.isIsopen() ? "收起" : "全文");
        tvOpen.setOnClickListener(v -> listener.onItemOpen(v, position, !data.isIsopen()));
        TextView tvOrder = holder.getView(R.id.tv_order);
        tvOrder.setVisibility(TextUtils.isEmpty(data.getOrder()) ? View.GONE : View.VISIBLE);
        tvOrder.setText(data.getOrder());
        View tvDelete = holder.getView(R.id.tv_delete);
        tvDelete.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The delete listener is set on every row, but rows outside type 2 keep the control
        // hidden.
        tvDelete.setOnClickListener(v -> listener.onItemDelete(v, position));
        TextView tvLike = holder.getView(R.id.tv_like);
        tvLike.setText((data.getUlike() == 1 ? "已赞 " : "赞 ") + data.getLike_num());
        // The like tap passes the current ulike and like_num, so the listener can work out the new
        // state without reading the row again.
        tvLike.setOnClickListener(v -> listener.onItemDianZan(v, position, data.getUlike(), data.getLike_num()));
        holder.getView(R.id.tv_pinglun).setOnClickListener(v -> listener.onItemPinglun(v, position));
        StringBuilder names = new StringBuilder();
        for (XianQData.LikeBean like : data.getLike()) {
            // Names are joined with a full-width comma, with none before the first. For example,
            // likers A and B give "A，B".
            names.append(names.length() > 0 ? "，" : "").append(like.getName());
        }
        ((TextView) holder.getView(R.id.tv_like_names)).setText(names);
        LinearLayout llComments = holder.getView(R.id.ll_comments);
        // Comment views are cleared first because holders are recycled. Without this, a reused row
        // would stack its old comments under the new ones.
        llComments.removeAllViews();
        for (XianQData.CommentBean comment : data.getComment()) {
            TextView tv = new TextView(mContext);
            // A comment with a reply target reads name + "回复" + user + "：" + content, for example
            // "A回复B：ok". Without a target it reads "A：ok".
            tv.setText(comment.getName() + (TextUtils.isEmpty(comment.getUser()) ? "" : "回复" + comment.getUser())
                    + "：" + comment.getContent());
            tv.setOnClickListener(v -> listener.onItemComment(v, position, comment.getName(), comment.getUid(),
                    "回复" + comment.getName()));
            llComments.addView(tv);
        }
    }
}
