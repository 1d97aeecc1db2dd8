/*
 * Results XianQPresenter reports: the post list, a comment's reply message, or errors.
 */
package com.prirerex.kyddriver.jingang.v;

import com.prirerex.kyddriver.jingang.bean.XianQData;

import java.util.ArrayList;

public interface XianQView {
    void sucessLcountyCircle(ArrayList<XianQData> ts);

    void error(String msg);

    void sucess(String msg);
}
