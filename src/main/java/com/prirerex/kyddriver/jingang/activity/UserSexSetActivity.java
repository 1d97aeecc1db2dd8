/*
 * Lets the user pick one of two sexes with radio buttons and sends the choice as "0" or "1".
 * initView turns the passed text into that code and checks the matching button. onClick reads the
 * buttons again, and updateDriverInfo posts the code to /driver/updateDriverSex. When the reply
 * code is 100 the screen closes with result code 7.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;

public class UserSexSetActivity extends BaseActivity {
    /**
     * Holds the code sent to the server, not the display text: "0" goes with rbAddSex1 and "1"
     * with rbAddSex2.
     */
    private String sex;
    private String title;
    @BindView(R.id.rgAdd)
    RadioGroup rgAdd;
    @BindView(R.id.rbAddSex1)
    RadioButton rbAddSex1;
    @BindView(R.id.rbAddSex2)
    RadioButton rbAddSex2;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_sex_set;
    }

    @Override
    public void initView() {
        setIvBack();
        title = getIntent().getStringExtra("title");
        sex = getIntent().getStringExtra("sex");
        setTvTitle(title);
        // Mapping example: "男" gives "0" and checks the first button; any other non-empty text
        // gives "1" and checks the second; a null or empty extra falls back to "0" with the first
        // button checked.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                sex = "0";
                rbAddSex1.setChecked(true);
                rbAddSex2.setChecked(false);
            } else {
                sex = "1";
                rbAddSex1.setChecked(false);
                rbAddSex2.setChecked(true);
            }
        } else {
            sex = "0";
            rbAddSex1.setChecked(true);
            rbAddSex2.setChecked(false);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.button)
    public void onClick() {
        // The current button state overrides the code from initView, so the selection on screen is
        // what gets sent; if neither button is checked, the code set in initView stays.
        if (rbAddSex1.isChecked()) {
            sex = "0";
        }
        if (rbAddSex2.isChecked()) {
            sex = "1";
        }
        if (TextUtils.isEmpty(sex)) {
            showMessage("请选择性别");
            return;
        }
        updateDriverInfo();
    }

    /**
     * 修改性别
     */
    private void updateDriverInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The code is the only form value, under the key sex.
        map.put("sex", sex);

        postData("/driver/updateDriverSex", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only code 100 sets the result and finishes; the server's msg is shown for every
                // reply.
                if (response.body().code == 100) {
                    setResult(7);
                    finish();
                }
                showMessage(response.body().msg);
            }
        });
    }
}
