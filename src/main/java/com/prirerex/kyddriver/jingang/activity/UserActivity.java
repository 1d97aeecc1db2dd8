package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 个人资料: the driver's own data, with a shop (Cs) and a life section for the drivers who run
 * one. Rows open the editors, which return 7 when the server took the change; head rows pick an
 * image, upload it and store its URL as the field named by the row.
 */
public class UserActivity extends BaseActivity {
    @BindView(R.id.linUserDriver)
    LinearLayout linDriver;
    @BindView(R.id.qivUserHead)
    QMUIRadiusImageView qivHead;
    @BindView(R.id.tvUserName)
    TextView tvName;
    @BindView(R.id.tvUserSex)
    TextView tvSex;
    @BindView(R.id.tvUserHome)
    TextView tvHome;
    @BindView(R.id.linUserCs)
    LinearLayout linCs;
    @BindView(R.id.qivUserCsHead)
    QMUIRadiusImageView qivCsHead;
    @BindView(R.id.tvUserCsName)
    TextView tvCsName;
    @BindView(R.id.tvUserCsTag)
    TextView tvCsTag;
    @BindView(R.id.tvUserCsGoods)
    TextView tvCsGoods;
    @BindView(R.id.tvUserCsHome)
    TextView tvCsHome;
    @BindView(R.id.linUserLife)
    LinearLayout linLife;
    @BindView(R.id.qivUserLifeHead)
    QMUIRadiusImageView qivLifeHead;
    @BindView(R.id.tvUserLifeName)
    TextView tvLifeName;
    @BindView(R.id.tvUserLifeType)
    TextView tvLifeType;
    @BindView(R.id.tvUserLifeHome)
    TextView tvLifeHome;

    /** The field each head row stores, by its request code. */
    private static final String[] HEADS = {"headimg", "cs_headimg", "life_headimg"};

    @Override
    public int setCotentLayout() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("个人资料");
    }

    @Override
    public void initData() {
        getDriverInfo();
    }

    @OnClick({R.id.linUserHead, R.id.linUserName, R.id.linUserSex, R.id.linUserHome, R.id.linUserCsHead,
            R.id.linUserCsName, R.id.linUserCsTag, R.id.linUserCsGoods, R.id.linUserCsHome, R.id.linUserLifeHead,
            R.id.linUserLifeName, R.id.linUserLifeType, R.id.linUserLifeHome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linUserHead:
                pickHead(0);
                break;
            case R.id.linUserName:
                openSet("修改姓名", "name", tvName);
                break;
            case R.id.linUserSex:
                Intent intent = new Intent(this, UserSexSetActivity.class);
                intent.putExtra("title", "修改性别");
                intent.putExtra("sex", tvSex.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.linUserHome:
                openSet("修改住址", "home", tvHome);
                break;
            case R.id.linUserCsHead:
                pickHead(1);
                break;
            case R.id.linUserCsName:
                openSet("修改店名", "cs_name", tvCsName);
                break;
            case R.id.linUserCsTag:
                openSet("修改标签", "cs_tag", tvCsTag);
                break;
            case R.id.linUserCsGoods:
                openSet("修改主营商品", "cs_goods", tvCsGoods);
                break;
            case R.id.linUserCsHome:
                openSet("修改店铺地址", "cs_home", tvCsHome);
                break;
            case R.id.linUserLifeHead:
                pickHead(2);
                break;
            case R.id.linUserLifeName:
                openSet("修改名称", "life_name", tvLifeName);
                break;
            case R.id.linUserLifeType:
                Intent type = new Intent(this, UserSetTypeActivity.class);
                type.putExtra("param", tvLifeType.getText().toString());
                startActivityForResult(type, 0);
                break;
            case R.id.linUserLifeHome:
                openSet("修改服务地址", "life_home", tvLifeHome);
                break;
        }
    }

    private void openSet(String title, String type, TextView shown) {
        Intent intent = new Intent(this, UserSetActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("param", shown.getText().toString());
        startActivityForResult(intent, 0);
    }

    private void pickHead(int which) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1 + which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 7) {
            getDriverInfo();
        } else if (resultCode == RESULT_OK && requestCode >= 1 && requestCode <= 3 && data != null && data.getData() != null) {
            File file;
            try {
                file = ImageUtils.toFile(this, data.getData());
            } catch (IOException e) {
                showMessage("图片读取失败");
                return;
            }
            uploadHead(HEADS[requestCode - 1], file);
        }
    }

    /** Uploads the picked image, then stores its URL as the head field. */
    private void uploadHead(String type, File file) {
        OkGo.<ResponseBean<String>>post(App.getInstance().getBaseUrl() + App.DRIVER_API + "/common/upload")
                .params("file", file)
                .execute(new DialogCallback<ResponseBean<String>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        if (response.body().code != 100) {
                            showMessage(response.body().msg);
                            return;
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", type);
                        map.put("param", response.body().data);
                        postData("/driver/updateDriverInfo", map, new DialogCallback<ResponseBean>(UserActivity.this) {
                            @Override
                            public void onSuccess(Response<ResponseBean> response) {
                                showMessage(response.body().msg);
                                if (response.body().code == 100) {
                                    getDriverInfo();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 获取司机信息
     */
    private void getDriverInfo() {
        postData("/driver/getDriverInfo", new HashMap<>(), new DialogCallback<ResponseBean<Driver>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Driver>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                Driver d = response.body().data;
                ImageUtils.load(qivHead, d.headimg);
                tvName.setText(d.name);
                tvSex.setText(d.sex);
                tvHome.setText(d.home);
                linCs.setVisibility("1".equals(d.is_cs) ? View.VISIBLE : View.GONE);
                ImageUtils.load(qivCsHead, d.cs_headimg);
                tvCsName.setText(d.cs_name);
                tvCsTag.setText(d.cs_tag);
                tvCsGoods.setText(d.cs_goods);
                tvCsHome.setText(d.cs_home);
                linLife.setVisibility("1".equals(d.is_life) ? View.VISIBLE : View.GONE);
                ImageUtils.load(qivLifeHead, d.life_headimg);
                tvLifeName.setText(d.life_name);
                tvLifeType.setText(d.life_type);
                tvLifeHome.setText(d.life_home);
            }
        });
    }

    /** The driver as getDriverInfo sends it; is_cs / is_life ("1") say which sections apply. */
    static class Driver {
        String headimg, name, sex, home;
        String is_cs, cs_headimg, cs_name, cs_tag, cs_goods, cs_home;
        String is_life, life_headimg, life_name, life_type, life_home;
    }
}
