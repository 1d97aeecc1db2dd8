/*
 * Publishes a text post, optionally tied to an order passed in as the serializable "order" extra.
 * initData fills a carpool card from that order or hides the card when there is none. The publish
 * button trims the text and posts it to /order/coil together with the user's aid and the order id.
 * On code 100 the screen closes, and the server message is shown in both cases.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.OrderDetailData;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;

public class XianQShareActivity extends BaseActivity{

    @BindView(R.id.etPublish)
    EditText etPublish;
    @BindView(R.id.clCarpool)
    ConstraintLayout clCarpool;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;


    /**
     * Null when the screen is started without an "order" extra; onClick then sends an empty order
     * id.
     */
    OrderDetailData orderInfo;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xianq_share;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("发布线圈");

    }

    @Override
    public void initData() {
        orderInfo = (OrderDetailData) getIntent().getSerializableExtra("order");
        if (orderInfo!=null){
            clCarpool.setVisibility(View.VISIBLE);
            // For example, a count of 1 and two users in user_list give 4 - 1 - 2 + 1 = 2, shown
            // as the number of people still needed.
            int count = 4-Integer.valueOf(orderInfo.getCount()) - orderInfo.getUser_list().size() + 1;
            tvTitle.setText("还差"+count+"人发车，尽快加入吧~");
            // Route shown as start address, a dash, then target address.
            tvAddress.setText(orderInfo.getPlace_address() + "-" + orderInfo.getTarget_address());
            tvTime.setText(orderInfo.getSchedule_time());
            // The price is shown per person with the yuan suffix.
            tvPrice.setText(orderInfo.getOrder_price() + "元/人");
        }else {
            clCarpool.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.butPublish)
    public void onClick() {
        String content = etPublish.getText().toString().trim();
        // Without an "order" extra the post goes out with no order.
        shareCarpool(getAid(),orderInfo == null ? "" : orderInfo.getOrder_id(),content);

    }
    /**
     * Uses postData, not postDataUser as the comment and like requests do. aid, order_id and
     * content are sent as given.
     */
    private void shareCarpool(String aid, String order_id,String content) {
            HashMap<String, String> map = new HashMap<>();
            map.put("aid", aid);
            map.put("order_id", order_id);
            map.put("content", content);
            postData("/order/coil", map, new DialogCallback<ResponseBean>(this) {
                @Override
                public void onSuccess(Response<ResponseBean> response) {
                    // On code 100 the message is shown and the screen closes; otherwise the
                    // message is shown and the screen stays open for another try.
                    if (response.body().code == 100) {
                        showMessage(response.body().msg);
                        finish();
                    } else {
                        showMessage(response.body().msg);
                    }
                }
            });
    }
}
