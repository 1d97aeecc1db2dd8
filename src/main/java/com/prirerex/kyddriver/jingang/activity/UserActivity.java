/*
 * Driver profile screen. getDriverInfo fills the base fields and the shop (Cs) and life sections.
 * Each section is shown only when its flag is "1". Text rows open an editor with request code 0,
 * and head rows pick an image with request codes 1 to 3. onActivityResult reloads the profile when
 * an editor returns code 7. For a picked image it uploads the file, stores the URL under the
 * matching HEADS field, then reloads.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.Map;

/** 个人资料: the driver's data, with shop (Cs) and life sections; rows open the editors. */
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

    /** The field each head row stores, by its request code - 1. */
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
                // The request codes 1, 2 and 3 for image picks index HEADS as requestCode - 1, so
                // their order must match HEADS: headimg, cs_headimg, life_headimg.
                ImageUtils.pick(this, "image/*", 1);
                break;
            case R.id.linUserName:
                openSet("修改姓名", "name", tvName);
                break;
            case R.id.linUserSex:
                // The sex editor gets the shown value as "sex", not "param", and uses request code
                // 0 like the other editors.
                Intent intent = new Intent(this, UserSexSetActivity.class);
                intent.putExtra("title", "修改性别");
                intent.putExtra("sex", tvSex.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.linUserHome:
                openSet("修改住址", "home", tvHome);
                break;
            case R.id.linUserCsHead:
                ImageUtils.pick(this, "image/*", 2);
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
                ImageUtils.pick(this, "image/*", 3);
                break;
            case R.id.linUserLifeName:
                openSet("修改名称", "life_name", tvLifeName);
                break;
            case R.id.linUserLifeType:
                // The type editor gets only the current value as "param", with no title or type
                // extras, unlike the openSet editors.
                startActivityForResult(new Intent(this, UserSetTypeActivity.class)
                        .putExtra("param", tvLifeType.getText().toString()), 0);
                break;
            case R.id.linUserLifeHome:
                openSet("修改服务地址", "life_home", tvLifeHome);
                break;
        }
    }

    /**
     * openSet starts the shared text editor. It passes the field key as "type" and the text now
     * shown as "param", so the editor opens with the current value. Request code 0 keeps it apart
     * from the image picks.
     */
    private void openSet(String title, String type, TextView shown) {
        Intent intent = new Intent(this, UserSetActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("param", shown.getText().toString());
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 reloads the profile whatever the request code. RESULT_OK is handled only
        // for image picks (requestCode > 0). For example, request 2 with RESULT_OK uploads the
        // image and posts type "cs_headimg". RESULT_OK on request 0 does nothing.
        if (resultCode == 7) {
            getDriverInfo();
        } else if (resultCode == RESULT_OK && requestCode > 0) {
            // The server message is shown and the profile reloaded whatever the update's reply
            // code was, so a failed update still refreshes the screen to the stored data.
            ImageUtils.upload(this, data.getData(), url -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", HEADS[requestCode - 1]);
                map.put("param", url);
                postData("/driver/updateDriverInfo", map, new DialogCallback<ResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean> response) {
                        showMessage(response.body().msg);
                        getDriverInfo();
                    }
                });
            });
        }
    }

    /**
     * 获取司机信息
     */
    private void getDriverInfo() {
        // On code 100 every field is filled, including those inside hidden sections. A section
        // flag other than "1", or a missing flag, hides that section. Any other code shows the
        // server message and leaves the screen as it was.
        postData("/driver/getDriverInfo", new HashMap<>(), new DialogCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                if (response.body().code != 100) {
                    showMessage(response.body().msg);
                    return;
                }
                Map<String, String> d = response.body().data;
                ImageUtils.load(qivHead, d.get("headimg"));
                tvName.setText(d.get("name"));
                tvSex.setText(d.get("sex"));
                tvHome.setText(d.get("home"));
                linCs.setVisibility("1".equals(d.get("is_cs")) ? View.VISIBLE : View.GONE);
                ImageUtils.load(qivCsHead, d.get("cs_headimg"));
                tvCsName.setText(d.get("cs_name"));
                tvCsTag.setText(d.get("cs_tag"));
                tvCsGoods.setText(d.get("cs_goods"));
                tvCsHome.setText(d.get("cs_home"));
                linLife.setVisibility("1".equals(d.get("is_life")) ? View.VISIBLE : View.GONE);
                ImageUtils.load(qivLifeHead, d.get("life_headimg"));
                tvLifeName.setText(d.get("life_name"));
                tvLifeType.setText(d.get("life_type"));
                tvLifeHome.setText(d.get("life_home"));
            }
        });
    }
}
