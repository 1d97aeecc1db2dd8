/*
 * Lets the user write a comment on a post and sends it to the server. initView reads the post id
 * and buid from the starting intent. The button handler trims the text, rejects it if empty, and
 * otherwise calls setpinglun. On a 100 response the text goes back to the caller as the "content"
 * extra with result code 0 and the screen closes; the server message is shown either way.
 */
package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;

import java.util.HashMap;

public class XianQPingLunActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_pinglun)
    EditText et_pinglun;
    @BindView(R.id.btn_pl)
    Button btn_pl;
    /**
     * id and buid come from the intent and are sent unchanged; pl_content is the last trimmed
     * input.
     */
    String id,buid,pl_content;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_xian_qping_lun;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle("填写评论");
        // Missing extras read as null and are put into the request map as null values.
        id = getIntent().getStringExtra("id");
        buid = getIntent().getStringExtra("buid");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_pl})
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btn_pl){
            // Trimmed, as in XianQMyActivity, so whitespace-only input counts as empty.
            pl_content = et_pinglun.getText().toString().trim();
            if (TextUtils.isEmpty(pl_content)){
                showMessage("请输入评论内容");
            }else {
                setpinglun();
            }
        }
    }

    private void setpinglun(){
        HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        // bid and user are fixed at "2" for every comment sent from this screen.
        map.put("bid", "2");
        map.put("content", pl_content);
        map.put("buid", buid);
        map.put("user", "2");
        postDataUser("/find/pcounty_circle", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code==100){
                    Intent intent = new Intent();
                    intent.putExtra("content",pl_content);
                    // XianQMyActivity reads this result by request code and uses the returned
                    // content to add the comment locally.
                    setResult(0,intent);
                    finish();
                }
                showMessage(response.body().msg);
            }
        });
    }
}
