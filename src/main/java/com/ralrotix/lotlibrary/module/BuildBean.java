/*
 * One structure entry: a numeric id and its display text.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 小区结构中的一项（楼栋、单元、楼层或房间）
 */
public class BuildBean {

    private int id;
    private String des;

    public int getId() {
        return id;
    }

    public String getDes() {
        return des;
    }
}
