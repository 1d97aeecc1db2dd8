/*
 * Adapter for order rows: route as "from → to", scheduled time, price with ¥, and state text. The
 * mode given at construction picks the state color for every row.
 */
package com.prirerex.kyddriver.jingang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.bean.OrderListResultBean;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;

/** Order rows: route, time, price and state; mode 1 (a finished list) shows the state in gray. */
public class OrderAdapter extends BaseAdapter<OrderListResultBean> {
    /**
     * Mode 1 colors the state with color_c0, and any other mode uses green.
     */
    private int mode;

    public OrderAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderListResultBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.tvItemOrderRoute)).setText(bean.getPlace_address() + " → " + bean.getTarget_address());
        ((TextView) holder.getView(R.id.tvItemOrderTime)).setText(bean.getSchedule_time());
        ((TextView) holder.getView(R.id.tvItemOrderPrice)).setText("¥" + bean.getOrder_price());
        TextView tvState = holder.getView(R.id.tvItemOrderState);
        tvState.setText(bean.getStatus_text());
        // Every bind sets the color explicitly, so a recycled row never keeps a color from another
        // mode.
        tvState.setTextColor(ContextCompat.getColor(mContext, mode == 1 ? R.color.color_c0 : R.color.green));
    }
}
