/*
 * Shows the chat using a single row layout. Each row puts the head on the left or the right by
 * comparing the sender's uuid with the app user's, and shows an image for type 22 or text for
 * every other type. historyCallback replaces the whole list with the stored history.
 * insertCallback appends one message the server has just stored. Both convert each TalkHistoryBean
 * through one shared FixUserTalkBean and scroll to the last row. The adapter attaches itself to
 * the RecyclerView it is given.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.bean.TalkHistoryBean;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.base.BaseAdapter;
import com.prirerex.kyddriver.jingang.base.ViewHolder;
import com.prirerex.kyddriver.jingang.callbck.ChatDialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat rows: the driver's own messages on the right, the user's on the left; text, or the
 * image, voice, video, position, bill or evaluation content by type. Both chats fill it with its
 * callbacks: the history, and each message the server stores.
 */
public class ChatMessageAdapter extends BaseAdapter<LMUserMessage> {
    private final BaseActivity activity;
    private final RecyclerView rv;
    /**
     * One converter serves both callbacks: history entries are converted with true, and inserted
     * messages with false.
     */
    private final FixUserTalkBean fixUserTalkBean = new FixUserTalkBean();

    public ChatMessageAdapter(BaseActivity activity, RecyclerView rv) {
        super(activity);
        this.activity = activity;
        this.rv = rv;
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(this);
    }

    JsonCallback<ResponseBean<List<TalkHistoryBean>>> historyCallback() {
        return new JsonCallback<ResponseBean<List<TalkHistoryBean>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseBean<List<TalkHistoryBean>>> response) {
                if (response.body().code != 100) {
                    activity.showMessage(response.body().msg);
                    return;
                }
                List<LMUserMessage> messages = new ArrayList<>();
                // Converts the entries in the order the server sends them.
                for (TalkHistoryBean bean : response.body().data) messages.add(fixUserTalkBean.fixMessage(bean, true));
                setDataList(messages);
                // Jumps to the last row once the whole list has been replaced.
                rv.scrollToPosition(messages.size() - 1);
            }
        };
    }

    /** Adds the message the server stored to the chat and closes the dialog, if one is given. */
    ChatDialogCallback<ResponseBean<TalkHistoryBean>> insertCallback(Dialog dialog) {
        return new ChatDialogCallback<ResponseBean<TalkHistoryBean>>(activity) {
            @Override
            public void onSuccess(Response<ResponseBean<TalkHistoryBean>> response) {
                if (response.body().code != 100) {
                    activity.showMessage(response.body().msg);
                    return;
                }
                // The dialog, such as the send-order dialog, closes only on code 100, so a failed
                // send keeps the driver's input.
                if (dialog != null) dialog.dismiss();
                // Appends one row and notifies only that position, so existing rows are not
                // rebound.
                mDataList.add(fixUserTalkBean.fixMessage(response.body().data, false));
                notifyItemInserted(mDataList.size() - 1);
                rv.scrollToPosition(mDataList.size() - 1);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_message;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        LMUserMessage message = mDataList.get(position);
        // A row belongs to the driver when its sender uuid equals the app's uuid. The other side's
        // head is made INVISIBLE, not GONE, so both sides keep their space.
        boolean mine = App.getInstance().getUuid().equals(message.getFromUuid());
        holder.getView(R.id.ivItemChatHead).setVisibility(mine ? View.INVISIBLE : View.VISIBLE);
        holder.getView(R.id.ivItemChatMineHead).setVisibility(mine ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) holder.getView(R.id.llItemChatContent)).setGravity(mine ? Gravity.END : Gravity.START);
        ImageUtils.load(holder.getView(mine ? R.id.ivItemChatMineHead : R.id.ivItemChatHead), message.getHeadImg());
        ((TextView) holder.getView(R.id.tvItemChatTime)).setText(message.getCreateTime());
        TextView tvContent = holder.getView(R.id.tvItemChatContent);
        ImageView ivImg = holder.getView(R.id.ivItemChatImg);
        // Type 22 shows the image from extra and hides the text; every other type shows text only.
        ivImg.setVisibility(message.getType() == 22 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(message.getType() == 22 ? View.GONE : View.VISIBLE);
        if (message.getType() == 22) ImageUtils.load(ivImg, message.getExtra());
        tvContent.setText(getContent(message));
    }

    /** The text a row shows for the message's type. */
    private static String getContent(LMUserMessage message) {
        // Builds each type's text. Type 21 with a voice length of 5 gives "[语音] 5″". For bill
        // types, bill state 1 reads as unpaid and any other state as paid. Types not listed show
        // the plain message.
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
                String text = "[评价] " + message.getMessage() + " " + TextUtils.join(" ", message.getTaps());
                // Evaluation text is the message, then the tags joined by spaces, then extra only
                // when it is not empty.
                return TextUtils.isEmpty(message.getExtra()) ? text : text + " " + message.getExtra();
            default:
                return message.getMessage();
        }
    }
}
