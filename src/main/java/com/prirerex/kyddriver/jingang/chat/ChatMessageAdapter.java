package com.prirerex.kyddriver.jingang.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.utils.ImageUtils;

/**
 * The chat rows: the driver's own messages on the right, the user's on the left; text, or the
 * image, voice, video, position, bill or evaluation content by type.
 */
public class ChatMessageAdapter extends BaseAdapter<LMUserMessage> {

    public ChatMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_message;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        LMUserMessage message = mDataList.get(position);
        boolean mine = App.getInstance().getUuid().equals(message.getFromUuid());
        ImageView ivHead = holder.getView(mine ? R.id.ivItemChatMineHead : R.id.ivItemChatHead);
        holder.getView(R.id.ivItemChatHead).setVisibility(mine ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.ivItemChatMineHead).setVisibility(mine ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) holder.getView(R.id.llItemChatContent)).setGravity(mine ? Gravity.END : Gravity.START);
        ImageUtils.load(ivHead, message.getHeadImg());
        ((TextView) holder.getView(R.id.tvItemChatTime)).setText(message.getCreateTime());
        TextView tvContent = holder.getView(R.id.tvItemChatContent);
        ImageView ivImg = holder.getView(R.id.ivItemChatImg);
        ivImg.setVisibility(message.getType() == 22 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(message.getType() == 22 ? View.GONE : View.VISIBLE);
        if (message.getType() == 22) {
            ImageUtils.load(ivImg, message.getExtra());
        }
        tvContent.setText(getContent(message));
    }

    /** The text a row shows for the message's type. */
    private static String getContent(LMUserMessage message) {
        switch (message.getType()) {
            case 6:
                return "[视频] " + message.getExtra();
            case 21:
                return "[语音] " + message.getVoiceLength() + "″";
            case 26:
                return "[位置] " + message.getMessage();
            case 28:
            case 30:
            case 65:
                return "[订单] " + message.getMessage() + " ￥" + message.getExtra()
                        + (message.getBillState() == 1 ? " 待支付" : " 已支付");
            case 32:
                return message.getMessage() + " ￥" + message.getExtra();
            case 33:
            case 34:
                String text = "[评价] " + message.getMessage();
                if (!message.getTaps().isEmpty()) text += " " + TextUtils.join(" ", message.getTaps());
                if (!TextUtils.isEmpty(message.getExtra())) text += " " + message.getExtra();
                return text;
            default:
                return message.getMessage();
        }
    }
}
