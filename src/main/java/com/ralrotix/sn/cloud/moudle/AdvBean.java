/*
 * One ad's picture value; with no setter, only reflective parsing fills it.
 */
package com.ralrotix.sn.cloud.moudle;

/**
 * 首页广告：图片地址。
 */
public class AdvBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
