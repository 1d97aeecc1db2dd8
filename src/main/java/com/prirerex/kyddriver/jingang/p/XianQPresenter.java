/*
 * Posts the circle requests through the activity and routes each reply by its code. 100 calls the
 * view's success method; any other code passes the server's msg to error.
 */
package com.prirerex.kyddriver.jingang.p;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.XianQData;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.v.XianQView;

import java.util.ArrayList;
import java.util.HashMap;

/** The circle's requests: type "1" all posts, "2" the driver's own. */
public class XianQPresenter {
    private final BaseActivity activity;
    private final XianQView view;

    public XianQPresenter(BaseActivity activity, XianQView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Posts aid, type, page and pagesize to /find/lcounty_circle; on code 100 the parsed post list
     * goes to sucessLcountyCircle.
     */
    public void findLcountyCircle(String aid, String type, int page, int size) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(size));
        activity.postDataUser("/find/lcounty_circle", map, new JsonCallback<ResponseBean<ArrayList<XianQData>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseBean<ArrayList<XianQData>>> response) {
                if (response.body().code == 100) {
                    view.sucessLcountyCircle(response.body().data);
                } else {
                    view.error(response.body().msg);
                }
            }
        });
    }

    /**
     * Posts a comment: id names the post and content carries the text. The uid argument goes out
     * as buid and user as buser, while bid and user are both fixed at "2". On success only the
     * server's message reaches sucess.
     */
    public void setpinglun(String id, String user, String content, String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("bid", "2");
        map.put("content", content);
        map.put("buid", uid);
        map.put("buser", user);
        map.put("user", "2");
        activity.postDataUser("/find/pcounty_circle", map, new DialogCallback<ResponseBean>(activity) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code == 100) {
                    view.sucess(response.body().msg);
                } else {
                    view.error(response.body().msg);
                }
            }
        });
    }
}
