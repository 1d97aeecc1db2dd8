/*
 * Sends the scenic-spot requests through the activity's postDataUser and reports each reply to the
 * view. Code 100 goes to the matching success method, and any other code hands the server's msg to
 * error.
 */
package com.prirerex.kyddriver.jingang.p;

import com.lzy.okgo.model.Response;
import com.prirerex.kyddriver.jingang.base.BaseActivity;
import com.prirerex.kyddriver.jingang.bean.JingDianBean;
import com.prirerex.kyddriver.jingang.callbck.DialogCallback;
import com.prirerex.kyddriver.jingang.callbck.JsonCallback;
import com.prirerex.kyddriver.jingang.callbck.ResponseBean;
import com.prirerex.kyddriver.jingang.v.JingDView;

import java.util.HashMap;

/** The scenic spots' requests. */
public class JingDPresenter {
    private final BaseActivity activity;
    private final JingDView view;

    public JingDPresenter(BaseActivity activity, JingDView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Posts aid, page and pagesize (taken from size) to /find/lcounty_scenic; on code 100 the
     * parsed data goes to sucessLcountyCircle.
     */
    public void findLcountyCircle(String aid, int page, int size) {
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(size));
        activity.postDataUser("/find/lcounty_scenic", map, new JsonCallback<JingDianBean>(activity) {
            @Override
            public void onSuccess(Response<JingDianBean> response) {
                if (response.body().code == 100) {
                    view.sucessLcountyCircle(response.body().data);
                } else {
                    view.error(response.body().msg);
                }
            }
        });
    }

    /**
     * Posts the spot id with user fixed at "2". On success only the server's message reaches
     * sucessZan, not any updated spot data.
     */
    public void setdianzan(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user", "2");
        activity.postDataUser("/find/dcounty_scenic", map, new DialogCallback<ResponseBean>(activity) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                if (response.body().code == 100) {
                    view.sucessZan(response.body().msg);
                } else {
                    view.error(response.body().msg);
                }
            }
        });
    }
}
