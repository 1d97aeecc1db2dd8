/*
 * Models one circle post as Gson fills it: the author, text, linked order and time, the like count
 * and the driver's own like flag, the names who liked it, and its comments. The like count and
 * flag have setters, so a row can update them in place after the driver likes or unlikes. isopen
 * is a plain boolean that callers can read and flip through setIsopen.
 */
package com.prirerex.kyddriver.jingang.bean;

import java.util.List;

/** A post of the circle, with its likes and comments; ulike is 1 when the driver liked it. */
public class XianQData {
    private String id;
    private String uid;
    private String name;
    private String headimg;
    private String content;
    private String order;
    private String time;
    private int like_num;
    private int ulike;
    /**
     * getLike and getComment return these lists themselves, not copies, so any change a caller
     * makes to them shows in the post.
     */
    private List<LikeBean> like;
    private List<CommentBean> comment;
    private boolean isopen;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getContent() {
        return content;
    }

    public String getOrder() {
        return order;
    }

    public String getTime() {
        return time;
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

    public void setUlike(int ulike) {
        this.ulike = ulike;
    }

    public List<LikeBean> getLike() {
        return like;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    /**
     * Keeps only the liker's name, which callers may also overwrite.
     */
    public static class LikeBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** A comment: its writer (name, uid) and the name it answers (user). */
    public static class CommentBean {
        private String name;
        private String uid;
        /**
         * Has no setter, so it keeps whatever value the parsed reply gave.
         */
        private String user;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
