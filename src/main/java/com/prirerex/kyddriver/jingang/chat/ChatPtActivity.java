package com.prirerex.kyddriver.jingang.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import chat.bean.TalkHistoryBean;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.view.RecordVoiceButton;
import com.prirerex.kyddriver.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The errand's chat: the driver card, the messages, and the add panel that sends the driver's
 * location, an image, a video or a location.
 */
public class ChatPtActivity extends BaseActivity {
    private static final int REQUEST_IMG = 1;
    private static final int REQUEST_VIDEO = 2;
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

    private String status;
    private String orderId;
    private ChatMessageAdapter chatAdapter;
    private final FixUserTalkBean fixUserTalkBean = new FixUserTalkBean();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_chat_pt;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("跑腿聊天");
        status = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("order_id");
        // A finished ("2") or cancelled ("3") errand only shows its history.
        linBottom.setVisibility("2".equals(status) || "3".equals(status) ? View.GONE : View.VISIBLE);
        chatAdapter = new ChatMessageAdapter(this);
        rvChatPt.setLayoutManager(new LinearLayoutManager(this));
        rvChatPt.setAdapter(chatAdapter);
        btnAudio.setOnRecordListener((path, seconds) -> upload(new File(path), 21, seconds));
    }

    @Override
    public void initData() {
        getOrderDetail();
        getTalkHistory();
    }

    @OnClick({R.id.ivChatPtAdd, R.id.tvChatPtDriverLocation, R.id.tvChatPtImg, R.id.tvChatPtVideo, R.id.tvChatPtLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivChatPtAdd:
                int visibility = linAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                linAdd.setVisibility(visibility);
                viewLine.setVisibility(visibility);
                break;
            case R.id.tvChatPtDriverLocation:
            case R.id.tvChatPtLocation:
                location();
                break;
            case R.id.tvChatPtImg:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMG);
                break;
            case R.id.tvChatPtVideo:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            upload(ImageUtils.toFile(this, data.getData()), requestCode == REQUEST_IMG ? 22 : 6, 0);
        } catch (IOException e) {
            showMessage("文件读取失败");
        }
    }

    private HashMap<String, String> orderMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        return map;
    }

    private void getOrderDetail() {
        postDataUser("/porder/order_detail", orderMap(), new JsonCallback<ResponseBean<OrderDetailData>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<OrderDetailData>> response) {
                if (response.body().code == 100) {
                    OrderDetailData data = response.body().data;
                    ImageUtils.load(qivHead, data.getHeadimg());
                    tvName.setText(data.getDriver_name());
                    tvCar.setText(data.getCar());
                } else {
                    showMessage(response.body().msg);
                }
            }
        });
    }

    private void getTalkHistory() {
        postDataUser("/porder/talk_history", orderMap(), new JsonCallback<ResponseBean<List<TalkHistoryBean>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<TalkHistoryBean>>> response) {
                if (response.body().code == 100) {
                    List<LMUserMessage> messages = new ArrayList<>();
                    for (TalkHistoryBean bean : response.body().data) {
                        messages.add(fixUserTalkBean.fixMessage(bean, true));
                    }
                    chatAdapter.setDataList(messages);
                    rvChatPt.scrollToPosition(messages.size() - 1);
                } else {
                    showMessage(response.body().msg);
                }
            }
        });
    }

    /** Sends a message of the type with its JSON payload; the stored record joins the chat. */
    private void sendMessage(int type, JsonObject content) {
        HashMap<String, String> map = orderMap();
        map.put("type", String.valueOf(type));
        map.put("content", content.toString());
        postDataUser("/porder/send_talk", map, new DialogCallback<ResponseBean<TalkHistoryBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<TalkHistoryBean>> response) {
                if (response.body().code == 100) {
                    chatAdapter.getDataList().add(fixUserTalkBean.fixMessage(response.body().data, false));
                    chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
                    rvChatPt.scrollToPosition(chatAdapter.getItemCount() - 1);
                } else {
                    showMessage(response.body().msg);
                }
            }
        });
    }

    /** Uploads the file and sends it as an image (22), video (6) or voice (21, with its seconds). */
    private void upload(File file, int type, int seconds) {
        OkGo.<ResponseBean<String>>post(App.getInstance().getBaseUrl() + App.DRIVER_API + "/common/upload")
                .params("file", file)
                .execute(new DialogCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        if (response.body().code == 100) {
                            JsonObject p = new JsonObject();
                            p.addProperty("URL", response.body().data);
                            if (type == 21) p.addProperty("LONG", String.valueOf(seconds));
                            JsonObject content = new JsonObject();
                            content.add("P", p);
                            sendMessage(type, content);
                        } else {
                            showMessage(response.body().msg);
                        }
                    }
                });
    }

    /** Locates the driver, looks the address up and sends both as a position message (26). */
    private void location() {
        AMapLocationClient client = new AMapLocationClient(this);
        client.setLocationListener(location -> {
            client.onDestroy();
            if (location.getErrorCode() != 0) {
                showMessage("定位失败，请检查定位设置");
                return;
            }
            GeocodeSearch search = new GeocodeSearch(this);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    JsonObject p = new JsonObject();
                    p.addProperty("POINT", location.getLongitude() + "," + location.getLatitude());
                    p.addProperty("ADDRESS", result.getRegeocodeAddress().getFormatAddress());
                    JsonObject content = new JsonObject();
                    content.add("P", p);
                    sendMessage(26, content);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            });
            search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, "autonavi"));
        });
        client.startLocation();
    }
}
