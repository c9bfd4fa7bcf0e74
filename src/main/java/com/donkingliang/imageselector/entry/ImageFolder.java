/*
 * Named group of images; the two-argument constructor keeps the given list itself, so images added
 * later also show up in the caller's list.
 */
package com.donkingliang.imageselector.entry;

import java.util.ArrayList;

/**
 * 一个图片文件夹：名称和其中的图片。
 */
public class ImageFolder {

    private String name;
    /**
     * Can be null if null was passed in; addImage then creates the list.
     */
    private ArrayList<Image> images;

    public ImageFolder(String name) {
        this(name, new ArrayList<Image>());
    }

    public ImageFolder(String name, ArrayList<Image> images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void addImage(Image image) {
        // An image that is null or has a null path is silently ignored.
        if (image != null && image.getPath() != null) {
            if (images == null) {
                images = new ArrayList<>();
            }
            images.add(image);
        }
    }
}
