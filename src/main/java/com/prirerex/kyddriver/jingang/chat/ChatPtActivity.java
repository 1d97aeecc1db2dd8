/*
 * Runs the chat for one errand order. initView reads the order id and status from the intent,
 * hides the input bar when the status is "2" or "3", and wires the voice button so a recording is
 * uploaded and then sent. initData loads the driver card and the message history. Every outgoing
 * message goes through sendMessage, which posts a numeric type and a content string with the order
 * and lets the adapter insert the reply. Picked images and videos come back through
 * onActivityResult, where the picker's request code is reused as the message type.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.view.RecordVoiceButton;
import com.prirerex.kyddriver.utils.ImageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * The errand's chat: the driver card, the messages, and the add panel that sends the driver's
 * location, an image, a video or a location.
 */
public class ChatPtActivity extends BaseActivity {
    @BindView(R.id.linChatPtDriver)
    LinearLayout linDriver;
    @BindView(R.id.qivChatPt)
    QMUIRadiusImageView qivHead;
    @BindView(R.id.tvChatPtName)
    TextView tvName;
    @BindView(R.id.tvChatPtCar)
    TextView tvCar;
    @BindView(R.id.rvChatPt)
    RecyclerView rvChatPt;
    @BindView(R.id.linChatPtBottom)
    LinearLayout linBottom;
    @BindView(R.id.btnAudio)
    RecordVoiceButton btnAudio;
    @BindView(R.id.ivChatPtAdd)
    ImageView ivAdd;
    @BindView(R.id.linChatPtAdd)
    LinearLayout linAdd;
    @BindView(R.id.viewItemChat)
    View viewLine;

    /**
     * Set from the intent in initView; every request to the server starts from a map built on it,
     * so initView must run before initData or any send.
     */
    private String orderId;
    /**
     * Created in initView before any request; it supplies the callbacks that fill the history and
     * insert sent messages.
     */
    private ChatMessageAdapter chatAdapter;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_chat_pt;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("跑腿聊天");
        String status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("order_id");
        // A finished ("2") or cancelled ("3") errand only shows its history.
        linBottom.setVisibility("2".equals(status) || "3".equals(status) ? View.GONE : View.VISIBLE);
        // The adapter is built around the recycler here, and both the history load and sendMessage
        // reach it, so it must exist first.
        chatAdapter = new ChatMessageAdapter(this, rvChatPt);
        // The recorded file is uploaded first; only the returned url goes out, as type 21 with the
        // length. For example, a 4-second clip sends URL set to the url and LONG set to "4".
        btnAudio.setOnRecordListener((path, seconds) -> ImageUtils.upload(this, new File(path),
                url -> sendMessage(21, ChatActivity.content("URL", url, "LONG", String.valueOf(seconds)))));
    }

    @Override
    public void initData() {
        // Fills the driver card from the order detail; the card is only updated on success.
        postDataUser("/porder/order_detail", ChatActivity.orderMap(orderId), new JsonCallback<ResponseBean<OrderDetailData>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<OrderDetailData>> response) {
                OrderDetailData data = response.body().data;
                ImageUtils.load(qivHead, data.getHeadimg());
                tvName.setText(data.getDriver_name());
                tvCar.setText(data.getCar());
            }
        });
        // The history reply goes straight to the adapter, which fills the list.
        postDataUser("/porder/talk_history", ChatActivity.orderMap(orderId), chatAdapter.historyCallback());
    }

    @OnClick({R.id.ivChatPtAdd, R.id.tvChatPtDriverLocation, R.id.tvChatPtImg, R.id.tvChatPtVideo, R.id.tvChatPtLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivChatPtAdd:
                // The panel and the divider line take the same new visibility, so they stay in
                // step: a hidden panel is shown and a shown one is hidden.
                int visibility = linAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                linAdd.setVisibility(visibility);
                viewLine.setVisibility(visibility);
                break;
            case R.id.tvChatPtDriverLocation:
            case R.id.tvChatPtLocation:
                // Both location entries take this path: the current position is sent as type 26,
                // with POINT as longitude, a comma, then latitude, and ADDRESS as the address
                // text.
                ChatActivity.locate(this, location -> sendMessage(26, ChatActivity.content("POINT",
                        location.getLongitude() + "," + location.getLatitude(), "ADDRESS", location.getAddress())));
                break;
            // the request code is the message type: 22 image, 6 video
            case R.id.tvChatPtImg:
                ImageUtils.pick(this, "image/*", 22);
                break;
            case R.id.tvChatPtVideo:
                ImageUtils.pick(this, "video/*", 6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an accepted pick is uploaded, so a cancelled picker sends nothing. The request
            // code from onClick becomes the type, so 22 sends an image and 6 sends a video, with
            // only URL in the content.
            ImageUtils.upload(this, data.getData(), url -> sendMessage(requestCode, ChatActivity.content("URL", url)));
        }
    }

    private void sendMessage(int type, String content) {
        // Starts from the order map and adds the message's type and content; the server's reply
        // goes to the adapter's insert callback.
        HashMap<String, String> map = ChatActivity.orderMap(orderId);
        map.put("type", String.valueOf(type));
        map.put("content", content);
        postDataUser("/porder/send_talk", map, chatAdapter.insertCallback(null));
    }
}
