/*
 * Holds the scenic-spot reply that Gson fills: a code and a msg at the top, then a list of
 * DataBean entries. The like count, like flag and comment count have setters, so a row's numbers
 * can be changed in place after the driver acts, without reloading the list.
 */
package com.prirerex.kyddriver.jingang.bean;

import java.util.ArrayList;

/** The scenic-spot list as the server answers it. */
public class JingDianBean {
    public int code;
    public String msg;
    public ArrayList<DataBean> data;

    /** A scenic spot: comment is its comment count, ulike 1 when the driver liked it. */
    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String img;
        private int like_num;
        private int ulike;
        private int comment;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getUlike() {
            return ulike;
        }

        /**
         * Pairs with setLike_num: a caller can set both, so the flag and the count match on
         * screen.
         */
        public void setUlike(int ulike) {
            this.ulike = ulike;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }
    }
}
