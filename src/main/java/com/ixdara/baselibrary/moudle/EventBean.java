/*
 * Event object whose setters return the instance, so it can be built in one chain such as new
 * EventBean().setCode(4).setData(result); fields left unset stay 0 or null.
 */
package com.ixdara.baselibrary.moudle;

/**
 * EventBus事件：code 1 退出登录，2 打开社区，3 定位得到的城市编码（message），4 微信支付结果（data）。
 */
public class EventBean {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public EventBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public EventBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public Object getData() {
        return data;
    }

    public EventBean setData(Object data) {
        this.data = data;
        return this;
    }
}
