/*
 * Lets the user edit one profile value as text and saves it to the server. The caller passes a
 * title, a type key and the current value. initView shows them, onClick trims and checks the
 * entry, and updateDriverInfo posts type and value to /driver/updateDriverInfo. When the reply
 * code is 100 the screen closes with result code 7.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;

public class UserSetActivity extends BaseActivity {
    /**
     * Taken from the launching Intent and sent back unchanged; the screen never edits it.
     */
    private String type;
    private String param;
    @BindView(R.id.etUserSet)
    EditText etUserSet;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_user_set;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        param = getIntent().getStringExtra("param");
        etUserSet.setText(param);
        // The "param" extra is required: it is shown as the starting text and its length places
        // the cursor at the end, so a null value throws here.
        etUserSet.setSelection(param.length());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.butUserSet)
    public void onClick() {
        // Trimmed first, so input of only spaces counts as empty and gets a prompt instead of
        // being sent.
        param = etUserSet.getText().toString().trim();
        if (TextUtils.isEmpty(param)) {
            showMessage("请输入");
            return;
        }
        updateDriverInfo(type, param);
    }

    /**
     * 修改信息
     */
    private void updateDriverInfo(String type, String param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("param", param);

        postData("/driver/updateDriverInfo", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only code 100 sets the result and closes the screen; the server's msg is shown
                // for every reply, successful or not.
                if (response.body().code == 100) {
                    setResult(7);
                    finish();
                }
                showMessage(response.body().msg);
            }
        });
    }
}
