/*
 * One room the user can invite family into, given by its hid plus des, pos and det text, all
 * read-only.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 用户在小区中可邀请家人的房间
 */
public class FamilyBindInfo {

    private int hid;
    private String des;
    private String pos;
    private String det;

    public int getHid() {
        return hid;
    }

    public String getDes() {
        return des;
    }

    public String getPos() {
        return pos;
    }

    public String getDet() {
        return det;
    }
}
