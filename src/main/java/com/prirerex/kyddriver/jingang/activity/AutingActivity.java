package com.prirerex.kyddriver.jingang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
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
import java.util.Map;

/**
 * 实名认证: the form for the driver's kind ("1" driver, "2" shop, "3" life), filled from the
 * server when already submitted. Each image is uploaded when picked; the form posts their URLs.
 */
public class AutingActivity extends BaseActivity {
    /** The image fields the form posts, in the order of the image views. */
    private static final String[] IMAGE_KEYS = {"id_img0", "id_img1", "driver_img0", "driver_img1",
            "car_img0", "car_img1", "taxi_img", "face_img"};
    @BindView(R.id.ivAutingId0)
    QMUIRadiusImageView ivId0;
    @BindView(R.id.qivHeadImage)
    QMUIRadiusImageView ivId1;
    @BindView(R.id.etAutingName)
    EditText etName;
    @BindView(R.id.etAutingId)
    EditText etId;
    @BindView(R.id.etBangdingAlipay)
    EditText etAlipay;
    @BindView(R.id.tvAutingBangding1)
    TextView tvBangding1;
    @BindView(R.id.tvAutingArea0)
    TextView tvArea0;
    @BindView(R.id.tvAutingArea1)
    TextView tvArea1;
    @BindView(R.id.tvAutingArea2)
    TextView tvArea2;
    @BindView(R.id.tvAuting0)
    TextView tv0;
    @BindView(R.id.tvAuting00)
    TextView tv00;
    @BindView(R.id.ivAutingDriver0)
    QMUIRadiusImageView ivDriver0;
    @BindView(R.id.tvAuting01)
    TextView tv01;
    @BindView(R.id.ivAutingDriver1)
    QMUIRadiusImageView ivDriver1;
    @BindView(R.id.tvAuting02)
    TextView tv02;
    @BindView(R.id.linAuting1)
    LinearLayout lin1;
    @BindView(R.id.etAutingCar_name)
    EditText etCar_name;
    @BindView(R.id.linAuting3)
    LinearLayout lin3;
    @BindView(R.id.etAutingBusiness_card)
    EditText etBusiness_card;
    @BindView(R.id.tvAuting10)
    TextView tv10;
    @BindView(R.id.ivAutingCar0)
    QMUIRadiusImageView ivCar0;
    @BindView(R.id.tvAuting11)
    TextView tv11;
    @BindView(R.id.ivAutingCar1)
    QMUIRadiusImageView ivCar1;
    @BindView(R.id.linAutingIntroduction)
    LinearLayout linIntroduction;
    @BindView(R.id.etAutingIntroduction)
    EditText etIntroduction;
    @BindView(R.id.linTaxiLicense)
    LinearLayout linTaxiLicense;
    @BindView(R.id.ivTaxiLicense)
    QMUIRadiusImageView ivTaxiLicense;
    @BindView(R.id.ivAutingFace)
    QMUIRadiusImageView ivFace;
    @BindView(R.id.linAutingShopName)
    LinearLayout linShopNameRange;
    @BindView(R.id.etAutingStore_name)
    EditText etStore_name;
    @BindView(R.id.etAutingJingying_range)
    EditText etJingying_range;
    @BindView(R.id.linAutingLocation)
    LinearLayout linLocation;
    @BindView(R.id.tvAutingLocation)
    TextView tvLocation;

    private QMUIRadiusImageView[] images;
    private final String[] imageUrls = new String[IMAGE_KEYS.length];
    /** Province, city and district ids picked. */
    private final String[] areaIds = new String[3];
    private String type = "";
    private String alipay = "";
    private String address = "";

    @Override
    public int setCotentLayout() {
        return R.layout.activity_auting;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("实名认证");
        images = new QMUIRadiusImageView[]{ivId0, ivId1, ivDriver0, ivDriver1, ivCar0, ivCar1, ivTaxiLicense, ivFace};
    }

    @Override
    public void initData() {
        postData("/driver/getAutingInfo", new HashMap<String, String>(), new DialogCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                setInfo(response.body().data);
            }
        });
    }

    private void setInfo(Map<String, String> info) {
        type = info.get("type");
        show("1".equals(type), tv0, tv00, ivDriver0, tv01, ivDriver1, tv02, lin1, lin3, tv10, ivCar0, tv11, ivCar1,
                linTaxiLicense, ivFace);
        show("2".equals(type), linShopNameRange, linLocation);
        show("3".equals(type), linIntroduction);
        etName.setText(info.get("name"));
        etId.setText(info.get("idcard"));
        etCar_name.setText(info.get("car_name"));
        etBusiness_card.setText(info.get("business_card"));
        etStore_name.setText(info.get("store_name"));
        etJingying_range.setText(info.get("jingying_range"));
        etIntroduction.setText(info.get("introduction"));
        String[] levels = {"province", "city", "district"};
        TextView[] areaViews = {tvArea0, tvArea1, tvArea2};
        for (int i = 0; i < 3; i++) {
            areaIds[i] = info.get(levels[i]);
            String areaName = info.get(levels[i] + "_name");
            if (!TextUtils.isEmpty(areaName)) areaViews[i].setText(areaName);
        }
        if (!TextUtils.isEmpty(info.get("alipay"))) {
            alipay = info.get("alipay");
            etAlipay.setText(alipay);
            tvBangding1.setText(alipay);
        }
        if (!TextUtils.isEmpty(info.get("address"))) {
            address = info.get("address");
            tvLocation.setText(address);
        }
        for (int i = 0; i < IMAGE_KEYS.length; i++) {
            imageUrls[i] = info.get(IMAGE_KEYS[i]);
            ImageUtils.load(images[i], imageUrls[i]);
        }
    }

    private void show(boolean visible, View... views) {
        for (View view : views) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivAutingId0, R.id.qivHeadImage, R.id.ivAutingDriver0, R.id.ivAutingDriver1, R.id.ivAutingCar0,
            R.id.ivAutingCar1, R.id.ivTaxiLicense, R.id.ivAutingFace, R.id.linAutingLocation, R.id.linAutingBangding0,
            R.id.linAutingBangding1, R.id.linAutingArea0, R.id.linAutingArea1, R.id.linAutingArea2, R.id.butAuting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linAutingLocation:
                location();
                break;
            case R.id.linAutingBangding0:
                etAlipay.requestFocus();
                break;
            case R.id.linAutingBangding1:
                String account = etAlipay.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showMessage("请输入支付宝账号");
                    return;
                }
                alipay = account;
                tvBangding1.setText(alipay);
                break;
            case R.id.linAutingArea0:
                chooseArea(0, "0");
                break;
            case R.id.linAutingArea1:
                if (TextUtils.isEmpty(areaIds[0])) {
                    showMessage("请先选择省份");
                    return;
                }
                chooseArea(1, areaIds[0]);
                break;
            case R.id.linAutingArea2:
                if (TextUtils.isEmpty(areaIds[1])) {
                    showMessage("请先选择城市");
                    return;
                }
                chooseArea(2, areaIds[1]);
                break;
            case R.id.butAuting:
                auting();
                break;
            default:
                // an image slot: pick an image for it
                for (int i = 0; i < images.length; i++) {
                    if (images[i] == view) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(intent, i);
                    }
                }
                break;
        }
    }

    /** Lists the areas under pid (provinces under "0") and takes the one picked for level. */
    private void chooseArea(final int level, String pid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        postData("/driver/getArea", map, new DialogCallback<ResponseBean<List<Map<String, String>>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<Map<String, String>>>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                final List<Map<String, String>> list = response.body().data;
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) names[i] = list.get(i).get("name");
                new AlertDialog.Builder(AutingActivity.this)
                        .setTitle(new String[]{"选择省份", "选择城市", "选择区县"}[level])
                        .setItems(names, (dialog, which) -> {
                            TextView[] areaViews = {tvArea0, tvArea1, tvArea2};
                            areaIds[level] = list.get(which).get("id");
                            areaViews[level].setText(list.get(which).get("name"));
                            // a new province or city clears what lay under the old one
                            for (int i = level + 1; i < 3; i++) {
                                areaIds[i] = null;
                                areaViews[i].setText("请选择");
                            }
                        })
                        .show();
            }
        });
    }

    private void location() {
        final AMapLocationClient client = new AMapLocationClient(this);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                if (location.getErrorCode() != 0) {
                    showMessage("定位失败");
                    return;
                }
                address = location.getAddress();
                tvLocation.setText(address);
            }
        });
        client.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || requestCode >= images.length) return;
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
                            imageUrls[index] = response.body().data;
                            ImageUtils.load(images[index], imageUrls[index]);
                        }
                    });
        } catch (IOException e) {
            showMessage("图片读取失败");
        }
    }

    /** Checks the fields the driver's kind needs, naming the first empty one, then posts the form. */
    private void auting() {
        String name = etName.getText().toString().trim();
        String idcard = etId.getText().toString().trim();
        String carName = etCar_name.getText().toString().trim();
        String businessCard = etBusiness_card.getText().toString().trim();
        String storeName = etStore_name.getText().toString().trim();
        String range = etJingying_range.getText().toString().trim();
        String introduction = etIntroduction.getText().toString().trim();
        String missing = firstEmpty(name, "请输入姓名", idcard, "请输入身份证号", imageUrls[0], "请上传身份证正面",
                imageUrls[1], "请上传身份证反面", areaIds[2], "请选择所在地区", alipay, "请绑定支付宝账号");
        if (missing == null && "1".equals(type)) {
            missing = firstEmpty(imageUrls[2], "请上传驾驶证正页", imageUrls[3], "请上传驾驶证副页", carName, "请输入车型",
                    businessCard, "请输入营运证号", imageUrls[4], "请上传车辆照片", imageUrls[5], "请上传车辆照片",
                    imageUrls[7], "请上传人脸照片");
        } else if (missing == null && "2".equals(type)) {
            missing = firstEmpty(storeName, "请输入店铺名称", range, "请输入经营范围", address, "请选择店铺位置");
        } else if (missing == null && "3".equals(type)) {
            missing = firstEmpty(introduction, "请输入个人简介");
        }
        if (missing != null) {
            showMessage(missing);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("name", name);
        map.put("idcard", idcard);
        map.put("province", areaIds[0]);
        map.put("city", areaIds[1]);
        map.put("district", areaIds[2]);
        map.put("alipay", alipay);
        map.put("car_name", carName);
        map.put("business_card", businessCard);
        map.put("store_name", storeName);
        map.put("jingying_range", range);
        map.put("address", address);
        map.put("introduction", introduction);
        for (int i = 0; i < IMAGE_KEYS.length; i++) {
            map.put(IMAGE_KEYS[i], imageUrls[i] == null ? "" : imageUrls[i]);
        }
        postData("/driver/auting", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                showMessage(response.body().msg);
                if (response.body().code == 100) {
                    finish();
                }
            }
        });
    }

    /** Pairs of value and message: the message of the first empty value, or null. */
    private static String firstEmpty(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (TextUtils.isEmpty(pairs[i])) return pairs[i + 1];
        }
        return null;
    }
}
