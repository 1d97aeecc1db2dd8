package com.prirerex.kyddriver.jingang.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.R;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.JingDianBean;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.utils.ImageUtils;

import java.util.HashMap;

/** One entry (row table_id of table), liked here; hands back plnum and ulike. */
public class FindDetailActivity extends BaseActivity {
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;
    @BindView(R.id.ivDetailImg)
    ImageView ivDetailImg;
    @BindView(R.id.tvDetailContent)
    TextView tvDetailContent;
    @BindView(R.id.tvDetailComment)
    TextView tvDetailComment;
    @BindView(R.id.tvDetailLike)
    TextView tvDetailLike;
    JingDianBean.DataBean detail;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_find_detail;
    }

    @Override
    public void initView() {
        setIvBack();
        setTvTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("table", String.valueOf(getIntent().getIntExtra("table", 0)));
        map.put("table_id", String.valueOf(getIntent().getIntExtra("table_id", 0)));
        postDataUser("/find/detail", map, new DialogCallback<ResponseBean<JingDianBean.DataBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<JingDianBean.DataBean>> response) {
                if (response.body().code == 100) {
                    detail = response.body().data;
                    tvDetailTitle.setText(detail.getTitle());
                    tvDetailContent.setText(detail.getContent());
                    ImageUtils.load(ivDetailImg, detail.getImg());
                    showDetail();
                } else {
                    showMessage(response.body().msg);
                }
            }
        });
    }

    @OnClick(R.id.tvDetailLike)
    public void onClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("user", "2");
        postDataUser("/find/dcounty_scenic", map, new DialogCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code == 100) {
                    detail.setLike_num(detail.getLike_num() + (detail.getUlike() == 1 ? -1 : 1));
                    detail.setUlike(detail.getUlike() == 1 ? 0 : 1);
                    showDetail();
                }
                showMessage(response.body().msg);
            }
        });
    }

    private void showDetail() {
        tvDetailComment.setText("评论 " + detail.getComment());
        tvDetailLike.setText((detail.getUlike() == 1 ? "已赞 " : "赞 ") + detail.getLike_num());
        setResult(RESULT_OK, new Intent().putExtra("plnum", detail.getComment()).putExtra("ulike", detail.getUlike()));
    }
}
