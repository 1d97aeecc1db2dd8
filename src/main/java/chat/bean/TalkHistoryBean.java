package chat.bean;

/** One record of a chat's history; content is the JSON payload of the message's type. */
public class TalkHistoryBean {
    private String id;
    private int type;
    /** 2: sent by the driver to the user; anything else: sent by the user. */
    private int direction;
    private String user_uuid;
    private String user_id;
    private String content;
    private String create_time;
    private HeadBean driver;
    private HeadBean user;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public HeadBean getDriver() {
        return driver;
    }

    public HeadBean getUser() {
        return user;
    }

    /** The driver's or the user's head image. */
    public static class HeadBean {
        private String headimg;

        public String getHeadimg() {
            return headimg;
        }
    }
}
