/*
 * Generic reply envelope: callers test getCode first, then read getResult, whose type T differs
 * per request.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 社区接口的返回：code 200 成功，300 业务错误（msg 为提示），result 为数据。
 */
public class LotResult<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
