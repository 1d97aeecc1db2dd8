package com.prirerex.kyddriver.bean;

/** One message of a category; type tells what tapping it opens, is_read "1" once read. */
public class MessageCategoryBean {
    private String id;
    private String type;
    private String title;
    private String brief;
    private String link_url;
    private String extend_id;
    private String is_read;
    private String create_time1;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getExtend_id() {
        return extend_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getCreate_time1() {
        return create_time1;
    }
}
