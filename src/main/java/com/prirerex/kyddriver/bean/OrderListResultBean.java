package com.prirerex.kyddriver.bean;

/** One row of the driver's, shop's or meal order lists. */
public class OrderListResultBean {
    private String order_id;
    private String status_text;
    private String place_address;
    private String target_address;
    private String schedule_time;
    private String order_price;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus_text() {
        return status_text;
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
}
