package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** 资质证明: the driver's four qualification images; tapping one picks, uploads and saves a new one. */
public class JianjieZizhiActivity extends BaseActivity {
    @BindView(R.id.qivZizhi0)
    QMUIRadiusImageView qiv0;
    @BindView(R.id.qivZizhi1)
    QMUIRadiusImageView qiv1;
    @BindView(R.id.qivZizhi2)
    QMUIRadiusImageView qiv2;
    @BindView(R.id.qivZizhi3)
    QMUIRadiusImageView qiv3;
    private List<QMUIRadiusImageView> qivs;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jianjie_zizhi;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("资质证明");
        qivs = Arrays.asList(qiv0, qiv1, qiv2, qiv3);
    }

    @Override
    public void initData() {
        postData("/driver/getZizhi", new HashMap<String, String>(), new DialogCallback<ResponseBean<List<String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<String>>> response) {
                for (int i = 0; i < 4; i++) ImageUtils.load(qivs.get(i), response.body().data.get(i));
            }
        });
    }

    @OnClick({R.id.qivZizhi0, R.id.qivZizhi1, R.id.qivZizhi2, R.id.qivZizhi3})
    public void onClick(View view) {
        ImageUtils.pick(this, "image/*", qivs.indexOf(view));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        ImageUtils.upload(this, data.getData(), url -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("index", String.valueOf(requestCode));
            map.put("img", url);
            postData("/driver/setZizhi", map, new DialogCallback<ResponseBean>(this) {
                @Override
                public void onSuccess(Response<ResponseBean> response) {
                    showMessage(response.body().msg);
                    if (response.body().code == 100) ImageUtils.load(qivs.get(requestCode), url);
                }
            });
        });
    }
}
