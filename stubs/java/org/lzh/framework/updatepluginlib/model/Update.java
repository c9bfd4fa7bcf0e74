/*
 * Stand-in for UpdatePlugin's model.Update (org.lzh.framework.updatepluginlib), which no public
 * Maven repository serves: the description of one available update, as the app fills it in.
 */
package org.lzh.framework.updatepluginlib.model;

public class Update {

    private String updateUrl;
    private String updateContent;
    private String versionName;
    private boolean forced;
    private boolean ignore;

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
}
