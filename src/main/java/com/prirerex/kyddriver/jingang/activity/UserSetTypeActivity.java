/*
 * Edits a single type value as text and submits it to /driver/life_certification under the key
 * certification. It reuses the layout of the general edit screen but sets its own title and hint.
 * The flow is the same: initView shows the passed "param", onClick trims the entry and rejects it
 * when empty, and a reply with code 100 sets result code 7 and closes the screen.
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

public class UserSetTypeActivity extends BaseActivity {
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
        setTvTitle("修改类型");
        param = getIntent().getStringExtra("param");
        etUserSet.setText(param);
        etUserSet.setHint("请输入您的类型");
        // A missing "param" extra leaves param null, so this length call throws; otherwise the
        // cursor lands after the existing text.
        etUserSet.setSelection(param.length());
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.butUserSet)
    public void onClick() {
        // Trimming before the empty check means whitespace-only input is rejected with a prompt
        // rather than posted.
        param = etUserSet.getText().toString().trim();
        if (TextUtils.isEmpty(param)) {
            showMessage("请输入");
            return;
        }
        updateDriverInfo(param);
    }

    /**
     * Receives the trimmed entry from onClick and sends it as the only form value.
     */
    private void updateDriverInfo(String certification) {
        HashMap<String, String> map = new HashMap<>();
        map.put("certification", certification);

        postData("/driver/life_certification", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // On code 100 the result is set and finish is requested; the reply's msg is shown
                // in every case.
                if (response.body().code == 100) {
                    setResult(7);
                    finish();
                }
                showMessage(response.body().msg);
            }
        });
    }
}
