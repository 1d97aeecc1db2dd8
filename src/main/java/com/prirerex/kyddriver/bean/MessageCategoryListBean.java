package com.prirerex.kyddriver.bean;

import java.util.List;

/** One group of messages as the server sends them (one day's messages). */
public class MessageCategoryListBean {
    private List<MessageCategoryBean> list;

    public List<MessageCategoryBean> getList() {
        return list;
    }
}
