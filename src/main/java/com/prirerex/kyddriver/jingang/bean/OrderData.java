/*
 * A read-only errand order that Gson fills from the server fields. Every value, price and time
 * included, stays the String it arrived as; nothing here formats or checks it.
 */
package com.prirerex.kyddriver.jingang.bean;

/** One errand order of the errand lists; status goes to the errand chat. */
public class OrderData {
    private String order_id;
    private String status;
    private String status_text;
    private String title;
    private String address;
    private String time;
    private String price;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }
}
