/*
 * Shows the driver's balance under "我的钱包". initData posts an empty body to the wallet endpoint and
 * writes the "money" value, prefixed with ¥, only when the reply code is 100. Other codes leave
 * the layout's text unchanged.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;
import java.util.Map;

/** The driver's balance from the server. */
public class WalletActivity extends BaseActivity {
    @Override
    public int setCotentLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("我的钱包");
    }

    @Override
    public void initData() {
        postData("/wallet/balance", new HashMap<>(), new DialogCallback<ResponseBean<Map<String, String>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<Map<String, String>>> response) {
                // String concatenation turns a missing "money" into the text "¥null".
                if (response.body().code == 100) ((TextView) findViewById(R.id.tvWalletMoney)).setText("¥" + response.body().data.get("money"));
            }
        });
    }
}
