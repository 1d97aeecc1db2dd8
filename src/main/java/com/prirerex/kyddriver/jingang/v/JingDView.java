/*
 * Results JingDPresenter reports: the spot list, a like's reply message, or an error message.
 */
package com.prirerex.kyddriver.jingang.v;

import com.prirerex.kyddriver.jingang.bean.JingDianBean;

import java.util.ArrayList;

public interface JingDView {
    void sucessLcountyCircle(ArrayList<JingDianBean.DataBean> data);

    void error(String msg);

    void sucessZan(String message);
}
