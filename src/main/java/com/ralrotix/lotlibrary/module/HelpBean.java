/*
 * Holds one on-site service person's image reference, name and phone number, exposed only through
 * getters.
 */
package com.ralrotix.lotlibrary.module;

/**
 * 上门服务人员：图片、名称和电话
 */
public class HelpBean {

    private String image;
    private String name;
    private String phone;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
