/*
 * Immutable pair of an int icon value and a text label, both final and set only by the
 * constructor.
 */
package com.ixdara.baselibrary.moudle;

/**
 * 功能入口：图标与名称。
 */
public class RecentInfo {

    private final int funIcon;
    private final String funContent;

    public RecentInfo(int funIcon, String funContent) {
        this.funIcon = funIcon;
        this.funContent = funContent;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public String getFunContent() {
        return funContent;
    }
}
