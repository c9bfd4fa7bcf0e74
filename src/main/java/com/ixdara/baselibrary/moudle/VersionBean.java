/*
 * Read-only record of the newest version's number, description and URL; there are no setters, so
 * the fields stay null unless something fills them reflectively.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 最新版本信息。
 */
public class VersionBean {

    private String versionNum;
    private String description;
    private String url;

    public String getVersionNum() {
        return versionNum;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
