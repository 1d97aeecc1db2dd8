/*
 * Adapter for errand order rows drawn in item_order. It fills the same four text views as
 * OrderAdapter, with title and address joined by " · ", time, ¥ fee and state text.
 */
package com.prirerex.kyddriver.jingang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.bean.OrderData;

/** Errand order rows, in the order rows' layout: what to do and where, when, the fee and the state. */
public class OrderPtAdapter extends BaseAdapter<OrderData> {

    public OrderPtAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        // Unlike OrderAdapter, the state color is never set here, so it stays as item_order's
        // layout gives it. The route view shows, for example, "title · address".
        OrderData bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.tvItemOrderRoute)).setText(bean.getTitle() + " · " + bean.getAddress());
        ((TextView) holder.getView(R.id.tvItemOrderTime)).setText(bean.getTime());
        ((TextView) holder.getView(R.id.tvItemOrderPrice)).setText("¥" + bean.getPrice());
        ((TextView) holder.getView(R.id.tvItemOrderState)).setText(bean.getStatus_text());
    }
}
