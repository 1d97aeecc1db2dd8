/*
 * Binds each passenger of a carpool order to one item_chat_user row. Each row loads the
 * passenger's head image by URL and shows the nickname. ChatActivity fills the list from the order
 * detail's user list.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.content.Context;
import android.widget.TextView;

import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.utils.ImageUtils;

/** The passengers of the carpool card: head and name. */
public class CarpoolUserAdapter extends BaseAdapter<OrderDetailData.UserListBean> {

    public CarpoolUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_user;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        OrderDetailData.UserListBean user = mDataList.get(position);
        // holder.getView caches the image view, so rebinding a recycled row does not search its
        // layout again.
        ImageUtils.load(holder.getView(R.id.ivItemChatUserHead), user.getHeadimg());
        ((TextView) holder.getView(R.id.tvItemChatUserName)).setText(user.getNickname());
    }
}
