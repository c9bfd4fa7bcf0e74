/*
 * Read-only pair of a uuid and a name; with no setters or constructor, values can only be filled
 * in by field-level mapping.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 商家类型。
 */
public class StoreTypeBean {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
