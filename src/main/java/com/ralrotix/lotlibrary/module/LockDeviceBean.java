/*
 * Holds one door device's id and name; the id is kept as a String.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 门口机：des 为名称，did 为设备号（数字文本）。
 */
public class LockDeviceBean {

    private String did;
    private String des;

    public String getDid() {
        return did;
    }

    public String getDes() {
        return des;
    }
}
