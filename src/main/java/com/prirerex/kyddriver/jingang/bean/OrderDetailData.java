package com.prirerex.kyddriver.jingang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A carpool order as the chat loads it and the circle shares it. */
public class OrderDetailData implements Serializable {
    private String order_id;
    private String count;
    private String place_address;
    private String target_address;
    private String schedule_time;
    private String order_price;
    private List<UserListBean> user_list = new ArrayList<>();

    public String getOrder_id() {
        return order_id;
    }

    public String getCount() {
        return count;
    }

    public String getPlace_address() {
        return place_address;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    /** A passenger of the order. */
    public static class UserListBean implements Serializable {
        private String nickname;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
