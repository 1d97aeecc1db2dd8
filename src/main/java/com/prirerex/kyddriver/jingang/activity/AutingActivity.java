package com.prirerex.kyddriver.jingang.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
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
import java.util.Map;

/** 实名认证: the form for the driver's kind ("1" driver, "2" shop, "3" life), filled from the server. */
public class AutingActivity extends BaseActivity {
    private static final String[] IMAGE_KEYS = {"id_img0", "id_img1", "driver_img0", "driver_img1",
            "car_img0", "car_img1", "taxi_img", "face_img"};
    private static final String[] TEXT_KEYS = {"name", "idcard", "car_name", "business_card", "store_name",
            "jingying_range", "introduction"};
    private static final String[] AREA_KEYS = {"province", "city", "district"};
    private static final String[] AREA_NAMES = {"省份", "城市", "区县"};
    /** Required fields of every kind, then of kind "1", "2", "3": key, then the message naming it. */
    private static final String[][] REQUIRED = {
            {"name", "请输入姓名", "idcard", "请输入身份证号", "id_img0", "请上传身份证正面", "id_img1", "请上传身份证反面",
                    "district", "请选择所在地区", "alipay", "请绑定支付宝账号"},
            {"driver_img0", "请上传驾驶证正页", "driver_img1", "请上传驾驶证副页", "car_name", "请输入车型",
                    "business_card", "请输入营运证号", "car_img0", "请上传车辆照片", "car_img1", "请上传车辆照片",
                    "face_img", "请上传人脸照片"},
            {"store_name", "请输入店铺名称", "jingying_range", "请输入经营范围", "address", "请选择店铺位置"},
            {"introduction", "请输入个人简介"}};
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
    private EditText[] edits;
    private TextView[] areaViews;
    private final String[] areaIds = new String[3];
    private String type;
    private String alipay;
    private String address;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_auting;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("实名认证");
        images = new QMUIRadiusImageView[]{ivId0, ivId1, ivDriver0, ivDriver1, ivCar0, ivCar1, ivTaxiLicense, ivFace};
        edits = new EditText[]{etName, etId, etCar_name, etBusiness_card, etStore_name, etJingying_range, etIntroduction};
        areaViews = new TextView[]{tvArea0, tvArea1, tvArea2};
    }

    @Override
    public void initData() {
        postData("/driver/getAutingInfo", new HashMap<String, String>(), new DialogCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                setInfo(response.body().data);
            }
        });
    }

    private void setInfo(Map<String, String> info) {
        type = info.get("type");
        // lin1 holds the driver's section, linShopNameRange the shop's
        lin1.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        linShopNameRange.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        linIntroduction.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        for (int i = 0; i < edits.length; i++) edits[i].setText(info.get(TEXT_KEYS[i]));
        for (int i = 0; i < 3; i++) {
            areaIds[i] = info.get(AREA_KEYS[i]);
            if (info.containsKey(AREA_KEYS[i] + "_name")) areaViews[i].setText(info.get(AREA_KEYS[i] + "_name"));
        }
        alipay = info.get("alipay");
        etAlipay.setText(alipay);
        if (!TextUtils.isEmpty(alipay)) tvBangding1.setText(alipay);
        address = info.get("address");
        if (!TextUtils.isEmpty(address)) tvLocation.setText(address);
        for (int i = 0; i < images.length; i++) ImageUtils.load(images[i], info.get(IMAGE_KEYS[i]));
    }

    @OnClick({R.id.ivAutingId0, R.id.qivHeadImage, R.id.ivAutingDriver0, R.id.ivAutingDriver1, R.id.ivAutingCar0,
            R.id.ivAutingCar1, R.id.ivTaxiLicense, R.id.ivAutingFace, R.id.linAutingLocation, R.id.linAutingBangding0,
            R.id.linAutingBangding1, R.id.linAutingArea0, R.id.linAutingArea1, R.id.linAutingArea2, R.id.butAuting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linAutingLocation:
                AMapLocationClient client = new AMapLocationClient(this);
                client.setLocationListener(location -> {
                    address = location.getAddress();
                    tvLocation.setText(address);
                });
                client.startLocation();
                break;
            case R.id.linAutingBangding0:
                etAlipay.requestFocus();
                break;
            case R.id.linAutingBangding1:
                alipay = etAlipay.getText().toString().trim();
                tvBangding1.setText(alipay);
                break;
            case R.id.linAutingArea0:
                chooseArea(0, "0");
                break;
            case R.id.linAutingArea1:
                chooseArea(1, areaIds[0]);
                break;
            case R.id.linAutingArea2:
                chooseArea(2, areaIds[1]);
                break;
            case R.id.butAuting:
                auting();
                break;
            default:
                ImageUtils.pick(this, "image/*", Arrays.asList(images).indexOf(view));
                break;
        }
    }

    /** Lists the areas under pid (provinces under "0") and takes the one picked for level. */
    private void chooseArea(final int level, String pid) {
        if (TextUtils.isEmpty(pid)) {
            showMessage("请先选择" + AREA_NAMES[level - 1]);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", pid);
        postData("/driver/getArea", map, new DialogCallback<ResponseBean<List<Map<String, String>>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<Map<String, String>>>> response) {
                final List<Map<String, String>> list = response.body().data;
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) names[i] = list.get(i).get("name");
                new AlertDialog.Builder(AutingActivity.this).setTitle("选择" + AREA_NAMES[level])
                        .setItems(names, (dialog, which) -> {
                            areaIds[level] = list.get(which).get("id");
                            areaViews[level].setText(names[which]);
                            // a new province or city clears what lay under the old one
                            for (int i = level + 1; i < 3; i++) {
                                areaIds[i] = null;
                                areaViews[i].setText("选择" + AREA_NAMES[i]);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        ImageUtils.upload(this, data.getData(), url -> ImageUtils.load(images[requestCode], url));
    }

    /** Names the first empty field the driver's kind needs, else posts the form. */
    private void auting() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < edits.length; i++) map.put(TEXT_KEYS[i], edits[i].getText().toString().trim());
        // ImageUtils.load keeps each image's url as its tag
        for (int i = 0; i < images.length; i++) map.put(IMAGE_KEYS[i], (String) images[i].getTag());
        for (int i = 0; i < 3; i++) map.put(AREA_KEYS[i], areaIds[i]);
        map.put("alipay", alipay);
        map.put("address", address);
        for (String[] required : new String[][]{REQUIRED[0], REQUIRED[Integer.parseInt(type)]}) {
            for (int i = 0; i < required.length; i += 2) {
                if (TextUtils.isEmpty(map.get(required[i]))) {
                    showMessage(required[i + 1]);
                    return;
                }
            }
        }
        postData("/driver/auting", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                showMessage(response.body().msg);
                if (response.body().code == 100) finish();
            }
        });
    }
}
