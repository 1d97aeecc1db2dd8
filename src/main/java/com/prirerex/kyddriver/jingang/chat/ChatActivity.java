/*
 * Runs the chat screen for one order. initView reads the order id and wires up the adapters and
 * the voice recorder; initData then requests the order card and the message history independently.
 * Every request posts a map built by orderMap, so order_id is always sent, and replies are
 * ResponseBean objects in which code 100 means success. Messages the driver sends (voice, the
 * red-packet note, bills) reach the list only after the server returns the stored message.
 * Finishing the order chains three asynchronous steps: a one-shot location fix, a reverse geocode,
 * then /chat/finishOrder, after which the card is reloaded.
 */
package com.prirerex.kyddriver.jingang.chat;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonObject;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.activity.XianQShareActivity;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.bean.RedPacketBean;
import com.prirerex.kyddriver.jingang.callbck.ChatDialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.chat.bean.GoodsTypeData;
import com.prirerex.kyddriver.jingang.view.ChatLoadingDialog;
import com.prirerex.kyddriver.jingang.view.PtRecordVoiceImage;
import com.prirerex.kyddriver.jingang.view.RecordVoiceImage;
import com.prirerex.kyddriver.utils.IAlertDialog;
import com.prirerex.kyddriver.utils.ImageUtils;
import com.prirerex.kyddriver.view.AbastractDragFloatActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The chat of a carpool order (extra "order_id"): the order's card with its passengers, the chat
 * history, and the driver's actions: finish at the current place, open the red packet, send an
 * order, share or remove the carpool, send a voice message. ChatPtActivity shares its statics.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.linSfc)
    LinearLayout linSfc;
    @BindView(R.id.qivPushHead)
    QMUIRadiusImageView qivHead;
    @BindView(R.id.tvPushCar)
    TextView tvCar;
    @BindView(R.id.tvPushDriver)
    TextView tvDriver;
    @BindView(R.id.tvPushPlace_name)
    TextView tvPlace_name;
    @BindView(R.id.tvPushTarget_name)
    TextView tvTarget_name;
    @BindView(R.id.tvPushMoney)
    TextView tvMoney;
    @BindView(R.id.tvPushTime)
    TextView tvTime;
    @BindView(R.id.butPushShare)
    Button butShare;
    @BindView(R.id.butPushRemove)
    Button butRemove;
    @BindView(R.id.rvPushUser2)
    RecyclerView rvUser2;
    @BindView(R.id.show_carpool_userlist)
    ImageView ivShowCarpoolUserList;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.ivChatSafe)
    AbastractDragFloatActionButton ivSafe;
    @BindView(R.id.ivRedPacket)
    ImageView ivRedPacket;
    @BindView(R.id.ivChatPt)
    PtRecordVoiceImage ivPt;
    @BindView(R.id.tvChatPos)
    TextView tvPos;
    @BindView(R.id.tvChatSendOrder)
    TextView tvSendOrder;
    @BindView(R.id.btnAudio)
    RecordVoiceImage btnAudio;
    @BindView(R.id.flChatBottom)
    FrameLayout flBottom;
    @BindView(R.id.llStateBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvState)
    TextView tvState;

    /**
     * Read from the launching Intent; if the extra is missing it is null, and it is put into every
     * request map as is.
     */
    private String orderId;
    /**
     * Set only when the detail request succeeds; before that the share button passes null as the
     * order extra.
     */
    private OrderDetailData orderDetail;
    private ChatMessageAdapter chatAdapter;
    private CarpoolUserAdapter userAdapter;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("订单聊天");
        orderId = getIntent().getStringExtra("order_id");
        // The adapter sets rvChat's layout manager and attaches itself, so rvChat needs no other
        // setup here.
        chatAdapter = new ChatMessageAdapter(this, rvChat);
        userAdapter = new CarpoolUserAdapter(this);
        rvUser2.setLayoutManager(new LinearLayoutManager(this));
        rvUser2.setAdapter(userAdapter);
        // A finished recording is uploaded first. Only the returned URL and the length in seconds
        // are then sent as a type 21 message. Example: a 7-second clip posts content
        // {"P":{"URL":url,"LONG":"7"}}.
        btnAudio.setOnRecordListener((path, seconds) -> ImageUtils.upload(this, new File(path),
                url -> sendMessage(21, content("URL", url, "LONG", String.valueOf(seconds)))));
    }

    @Override
    public void initData() {
        // The card and the history are separate requests, so either reply may arrive first.
        getOrderDetail();
        postData("/chat/history", orderMap(orderId), chatAdapter.historyCallback());
    }

    @OnClick({R.id.butPushShare, R.id.butPushRemove, R.id.show_carpool_userlist, R.id.ivChatSafe, R.id.ivRedPacket, R.id.tvChatPos, R.id.tvChatSendOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.butPushShare:
                // Sends the whole order detail as a Serializable extra; a tap before the detail
                // has loaded sends null.
                startActivity(new Intent(this, XianQShareActivity.class).putExtra("order", orderDetail));
                break;
            case R.id.butPushRemove:
                // The removal request runs only from the confirm button of this dialog.
                IAlertDialog.showDialog(this, "提示", "确定移除该拼车订单吗？", "确定", "取消", (dialog, which) -> removeCarpool());
                break;
            case R.id.show_carpool_userlist:
                // Toggles between VISIBLE and GONE; a list that is INVISIBLE becomes VISIBLE.
                rvUser2.setVisibility(rvUser2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ivRedPacket:
                getRedPacket();
                break;
            case R.id.tvChatPos:
                // tvChatPos finishes the order at the current spot in three steps: locate, reverse
                // geocode, then orderFinish, called from AddressListener.
                locate(this, location -> {
                    // The chat loading dialog covers the wait for the geocode; AddressListener
                    // dismisses it when the answer arrives.
                    ChatLoadingDialog.getInstance(this).show();
                    GeocodeSearch search = new GeocodeSearch(this);
                    search.setOnGeocodeSearchListener(new AddressListener(this, location));
                    // Looks up the address within a 200-metre radius of the fix, with the point
                    // given in the "autonavi" coordinate type.
                    search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, "autonavi"));
                });
                break;
            case R.id.tvChatSendOrder:
                getGoodsType();
                break;
        }
    }

    /**
     * Returns a new map holding only order_id. Callers add their own fields to it, and since each
     * call makes a fresh map, additions never carry over between requests.
     */
    static HashMap<String, String> orderMap(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        return map;
    }

    /** The content {"P":{key: value, ...}} of a file or position message. */
    static String content(String... pairs) {
        // Reads the arguments two at a time as a key and then a value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. Example: content("URL","u","LONG","3")
        // gives {"P":{"URL":"u","LONG":"3"}}.
        JsonObject p = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) p.addProperty(pairs[i], pairs[i + 1]);
        JsonObject content = new JsonObject();
        content.add("P", p);
        return content.toString();
    }

    /** Locates the driver once: the fix goes to onFix, no fix shows a message. */
    static void locate(BaseActivity activity, AMapLocationListener onFix) {
        // Each call creates its own client, and that client is destroyed inside its listener on
        // the first result. It is released whether the fix succeeded or failed.
        AMapLocationClient client = new AMapLocationClient(activity);
        client.setLocationListener(location -> {
            client.onDestroy();
            // Error code 0 is a valid fix. Any other code shows the failure message, and onFix is
            // not called.
            if (location.getErrorCode() != 0) activity.showMessage("定位失败，请检查定位设置");
            else onFix.onLocationChanged(location);
        });
        client.startLocation();
    }

    private void getOrderDetail() {
        postData("/chat/orderDetail", orderMap(orderId), new JsonCallback<ResponseBean<OrderDetailData>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<OrderDetailData>> response) {
                // A code other than 100 shows the server's msg and leaves both the card and
                // orderDetail as they were.
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                // Keeps the detail so the share button can send it later.
                OrderDetailData data = orderDetail = response.body().data;
                ImageUtils.load(qivHead, data.getHeadimg());
                tvCar.setText(data.getCar());
                tvDriver.setText(data.getDriver_name());
                tvPlace_name.setText(data.getPlace_name());
                tvTarget_name.setText(data.getTarget_name());
                // The price is shown per person; an order_price of 25 shows "25元/人".
                tvMoney.setText(data.getOrder_price() + "元/人");
                tvTime.setText(data.getSchedule_time());
                userAdapter.setDataList(data.getUser_list());
                // Only state 2 counts as finished: the input bar is hidden and the finished bar
                // shown. Any other state does the reverse.
                boolean finished = data.getState() == 2;
                flBottom.setVisibility(finished ? View.GONE : View.VISIBLE);
                llBottom.setVisibility(finished ? View.VISIBLE : View.GONE);
                tvState.setText("订单已完成");
            }
        });
    }

    /**
     * Posts one message of the given type and content. insertCallback(null) appends the stored
     * message the server returns; there is no dialog to close.
     */
    private void sendMessage(int type, String content) {
        HashMap<String, String> map = orderMap(orderId);
        map.put("type", String.valueOf(type));
        map.put("content", content);
        postData("/chat/send", map, chatAdapter.insertCallback(null));
    }

    /** Sends the text as a message and adds it to the chat. */
    void sucessPushAndInsert(String msg) {
        // Wraps plain text as type 5 content; the text "ok" posts content {"M":"ok"}.
        JsonObject content = new JsonObject();
        content.addProperty("M", msg);
        sendMessage(5, content.toString());
    }

    /** Finishes the order at the location and shows its new state. */
    void orderFinish(AMapLocation location, String address) {
        // Sends the fix's latitude and longitude as strings, together with the looked-up address,
        // which may be empty.
        HashMap<String, String> map = orderMap(orderId);
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("address", address);
        postData("/chat/finishOrder", map, new ChatDialogCallback<ResponseBean<Object>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Object>> response) {
                showMessage(response.body().msg);
                // The server's msg is shown either way. On success the detail is reloaded, so the
                // card switches to its finished bottom bar.
                if (response.body().code == 100) getOrderDetail();
            }
        });
    }

    private void getRedPacket() {
        // Fetches the packet first; opening it happens only from the button of the dialog shown
        // below.
        postData("/chat/redPacket", orderMap(orderId), new ChatDialogCallback<ResponseBean<RedPacketBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<RedPacketBean>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                RedPacketBean packet = response.body().data;
                View view = getLayoutInflater().inflate(R.layout.dialog_red_packet, null);
                ((TextView) view.findViewById(R.id.tvRedPacketName)).setText(packet.getNickname());
                AlertDialog dialog = new AlertDialog.Builder(ChatActivity.this).setView(view).show();
                // Each tap posts a new open request, and the dialog stays up until an open
                // succeeds.
                view.findViewById(R.id.butRedPacketOpen).setOnClickListener(v -> {
                    HashMap<String, String> map = orderMap(orderId);
                    map.put("id", packet.getId());
                    postData("/chat/openRedPacket", map, new OpenRedPacketCallback(ChatActivity.this, dialog, packet));
                });
            }
        });
    }

    /** Shows the red packet's amount. */
    void openRedPacketDetail(RedPacketBean packet) {
        // The amount comes from the packet fetched before opening; a money of "5" shows "5元".
        new AlertDialog.Builder(this).setTitle(packet.getNickname() + "的红包").setMessage(packet.getMoney() + "元").show();
    }

    private void getGoodsType() {
        postData("/chat/goodsType", orderMap(orderId), new ChatDialogCallback<ResponseBean<List<GoodsTypeData>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<GoodsTypeData>>> response) {
                showSendOrder(response.body().data);
            }
        });
    }

    /** The goods types to tick and the price; sending posts the bill, which joins the chat. */
    private void showSendOrder(List<GoodsTypeData> goods) {
        View view = getLayoutInflater().inflate(R.layout.dialog_send_order, null);
        RecyclerView rvGoods = view.findViewById(R.id.rvGoodsType);
        // Lays out the goods types three per row.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 3));
        GoodsTypeAdapter adapter = new GoodsTypeAdapter(this);
        adapter.setDataList(goods);
        adapter.setOnItemClickListener((v, position) -> {
            // Flips the tapped item's check flag in the same goods list that the send button reads
            // later.
            goods.get(position).setCheck(!goods.get(position).isCheck());
            adapter.notifyItemChanged(position);
        });
        rvGoods.setAdapter(adapter);
        EditText etPrice = view.findViewById(R.id.etOrderPrice);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        // The bill is posted only when this button is tapped. The dialog closes only once the
        // server stores the bill message, so a failed code leaves the driver's input in place.
        view.findViewById(R.id.butSendOrder).setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (GoodsTypeData data : goods) {
                if (data.isCheck()) names.add(data.getName());
            }
            HashMap<String, String> map = orderMap(orderId);
            // Joins the ticked names with commas: ticked types A and B give "A,B", and none ticked
            // gives an empty string.
            map.put("goods", TextUtils.join(",", names));
            // Sends the price text trimmed, with no check made here.
            map.put("price", etPrice.getText().toString().trim());
            postData("/chat/sendOrder", map, chatAdapter.insertCallback(dialog));
        });
    }

    private void removeCarpool() {
        postData("/chat/removeCarpool", orderMap(orderId), new ChatDialogCallback<ResponseBean<Object>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Object>> response) {
                showMessage(response.body().msg);
                // A removed carpool closes the chat screen.
                if (response.body().code == 100) finish();
            }
        });
    }

    /**
     * Holds explicit references to the activity and the fix, so the geocode answer finishes this
     * order at the place that was first located.
     */
    private static class AddressListener implements GeocodeSearch.OnGeocodeSearchListener {
        final ChatActivity activity;
        final AMapLocation location;

        AddressListener(ChatActivity activity, AMapLocation location) {
            this.activity = activity;
            this.location = location;
        }

        public void onRegeocodeSearched(RegeocodeResult result, int code) {
            // A failed lookup (no result or address) finishes the order with its location alone.
            String formatAddress = result == null || result.getRegeocodeAddress() == null ? "" : result.getRegeocodeAddress().getFormatAddress();
            Log.e("zzdd", "addressss = " + formatAddress);
            // Closes the loading dialog shown before the search, provided getInstance returns one.
            if (ChatLoadingDialog.getInstance(activity) != null) {
                ChatLoadingDialog.getInstance(activity).dismiss();
            }

            // The order is finished only once the address lookup calls back, with the original location.
            activity.orderFinish(location, formatAddress);
        }

        /**
         * Forward geocoding is never requested here, so this callback does nothing.
         */
        public void onGeocodeSearched(GeocodeResult result, int code) {
        }
    }

    /**
     * Handles the open request. On success it closes the packet dialog, shows the amount, then
     * posts the server's msg to the chat as a text message.
     */
    private static class OpenRedPacketCallback extends ChatDialogCallback<ResponseBean<String>> {
        final ChatActivity activity;
        final AlertDialog dialog;
        final RedPacketBean redPacket;

        OpenRedPacketCallback(ChatActivity activity, AlertDialog dialog, RedPacketBean redPacket) {
            super(activity);
            this.activity = activity;
            this.dialog = dialog;
            this.redPacket = redPacket;
        }

        public void onSuccess(Response<ResponseBean<String>> response) {
            // A failed open keeps the dialog up and shows the msg as a toast, so the driver can
            // tap open again.
            if (response.body().code == 100) {
                dialog.dismiss();
                activity.openRedPacketDetail(redPacket);
                // Posts the success msg as a type 5 message, which appears in the chat once the
                // server has stored it.
                activity.sucessPushAndInsert(response.body().msg);
            } else {
                ToastUtils.showToast(response.body().msg);
            }

        }
    }
}
