package com.prirerex.kyddriver.jingang.callbck;

/** The server's reply: code 100 is success, msg is shown to the driver, data is the payload. */
public class ResponseBean<T> {
    public int code;
    public String msg;
    public T data;
}
