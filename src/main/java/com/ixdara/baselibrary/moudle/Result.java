/*
 * Generic response envelope filled by Gson, holding a status message, typed data and an error
 * text.
 */
package com.ixdara.baselibrary.moudle;

import com.google.gson.Gson;

/**
 * 服务器返回的统一结构：message 为 SUCCESS 或 FAIL，data 为数据，error 为错误信息。
 */
public class Result<T> {

    private String message;
    private T data;
    private String error;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * Turns only data back into JSON, e.g. so it can be parsed again into a concrete type; null
     * data gives the text null.
     */
    public String dataToGson() {
        return new Gson().toJson(data);
    }
}
