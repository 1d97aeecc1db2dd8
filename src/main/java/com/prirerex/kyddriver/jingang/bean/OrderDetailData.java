/*
 * Carries one carpool order's detail as Gson fills it: route names and addresses, schedule time,
 * price, driver, car, state and the passenger list. The class and its nested UserListBean are both
 * Serializable, so the whole object can travel as an Intent extra. ChatActivity does this when it
 * opens the share screen. Callers only read it, since there are no setters.
 */
package com.prirerex.kyddriver.jingang.bean;

import java.io.Serializable;
import java.util.List;

/** A carpool order (or an errand) as the chat loads it and the circle shares it. */
public class OrderDetailData implements Serializable {
    private String order_id;
    private String count;
    private String place_address;
    private String target_address;
    private String schedule_time;
    private String order_price;
    /**
     * Handed as is to the passenger adapter by ChatActivity once the detail loads.
     */
    private List<UserListBean> user_list;
    private String headimg;
    private String car;
    private String driver_name;
    private String place_name;
    private String target_name;
    /** 1: on the way, 2: finished. */
    private int state;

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

    public String getHeadimg() {
        return headimg;
    }

    public String getCar() {
        return car;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getTarget_name() {
        return target_name;
    }

    /**
     * ChatActivity treats only 2 as finished; any other value keeps the message input bar showing.
     */
    public int getState() {
        return state;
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
