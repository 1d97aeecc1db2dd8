package com.prirerex.kyddriver.jingang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.bean.OrderData;

/** Errand order rows: what to do, where, when, the fee and the state. */
public class OrderPtAdapter extends BaseAdapter<OrderData> {

    public OrderPtAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_pt;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderData bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.tvItemPtTitle)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.tvItemPtAddress)).setText(bean.getAddress());
        ((TextView) holder.getView(R.id.tvItemPtTime)).setText(bean.getTime());
        ((TextView) holder.getView(R.id.tvItemPtPrice)).setText("¥" + bean.getPrice());
        ((TextView) holder.getView(R.id.tvItemPtState)).setText(bean.getStatus_text());
    }
}
