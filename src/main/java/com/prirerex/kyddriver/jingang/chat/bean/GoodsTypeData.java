package com.prirerex.kyddriver.jingang.chat.bean;

/** A goods type offered when the driver sends an order; check is the chip's state in the dialog. */
public class GoodsTypeData {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only check changes after creation; name has no setter.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
