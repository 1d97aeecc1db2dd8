package com.prirerex.kyddriver.jingang.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.App;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.io.IOException;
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
    private QMUIRadiusImageView[] qivs;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jianjie_zizhi;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("资质证明");
        qivs = new QMUIRadiusImageView[]{qiv0, qiv1, qiv2, qiv3};
    }

    @Override
    public void initData() {
        postData("/driver/getZizhi", new HashMap<String, String>(), new DialogCallback<ResponseBean<List<String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<String>>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                List<String> list = response.body().data;
                for (int i = 0; i < qivs.length && i < list.size(); i++) ImageUtils.load(qivs[i], list.get(i));
            }
        });
    }

    @OnClick({R.id.qivZizhi0, R.id.qivZizhi1, R.id.qivZizhi2, R.id.qivZizhi3})
    public void onClick(View view) {
        for (int i = 0; i < qivs.length; i++) {
            if (qivs[i] == view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, i);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || requestCode >= qivs.length) return;
        final int index = requestCode;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        try {
            OkGo.<ResponseBean<String>>post(App.getInstance().getBaseUrl() + App.DRIVER_API + "/common/upload")
                    .params(map)
                    .params("file", ImageUtils.toFile(this, data.getData()))
                    .execute(new DialogCallback<ResponseBean<String>>(this) {
                        @Override
                        public void onSuccess(Response<ResponseBean<String>> response) {
                            if (response.body().code != 100) {
                                showMessage(response.body().msg);
                                return;
                            }
                            setZizhi(index, response.body().data);
                        }
                    });
        } catch (IOException e) {
            showMessage("图片读取失败");
        }
    }

    /** Saves the uploaded image as qualification index, and shows it once the server has it. */
    private void setZizhi(final int index, final String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("index", String.valueOf(index));
        map.put("img", url);
        postData("/driver/setZizhi", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code == 100) {
                    ImageUtils.load(qivs[index], url);
                }
                showMessage(response.body().msg);
            }
        });
    }
}
