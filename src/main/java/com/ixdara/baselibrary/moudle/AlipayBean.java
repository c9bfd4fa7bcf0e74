/*
 * Immutable event that carries an int code and a message, both set once in the constructor.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 支付宝登录事件（EventBus）：code 1 发起支付宝登录，2 不处理。
 */
public class AlipayBean {

    private int code;
    private String message;

    public AlipayBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
