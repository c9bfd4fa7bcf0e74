/*
 * Immutable record of one image: a file path, a time value and a name, all fixed by the
 * constructor, with no setters.
 */
package com.donkingliang.imageselector.entry;

/**
 * 一张图片：路径、添加时间和名称。
 */
public class Image {

    private String path;
    private long time;
    private String name;

    public Image(String path, long time, String name) {
        this.path = path;
        this.time = time;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
