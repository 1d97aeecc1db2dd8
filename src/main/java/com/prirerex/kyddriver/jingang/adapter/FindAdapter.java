/*
 * RecyclerView adapter for scenic-spot rows: image, title, content, comment count and like count.
 * Only taps on the like text go to the listener, with the row position from bind time.
 */
package com.prirerex.kyddriver.jingang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.Interface.OnItemClickListener;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.bean.JingDianBean;
import com.prirerex.kyddriver.utils.ImageUtils;

/** Rows of the scenic spots; the listener gets the like taps. */
public class FindAdapter extends BaseAdapter<JingDianBean.DataBean> {
    private OnItemClickListener listener;

    public FindAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        JingDianBean.DataBean data = mDataList.get(position);
        ImageUtils.load(holder.getView(R.id.iv_img), data.getImg());
        ((TextView) holder.getView(R.id.tv_title)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_content)).setText(data.getContent());
        ((TextView) holder.getView(R.id.tv_comment)).setText("评论 " + data.getComment());
        TextView tvLike = holder.getView(R.id.tv_like);
        // ulike 1 shows "已赞 " plus the count, any other value shows "赞 ". For example, ulike 1
        // with like_num 5 reads "已赞 5".
        tvLike.setText((data.getUlike() == 1 ? "已赞 " : "赞 ") + data.getLike_num());
        // setOnItemClickListener must be called before a like can be tapped. The position passed
        // is the one captured when the row was bound.
        tvLike.setOnClickListener(v -> listener.onItemClick(v, position));
    }
}
