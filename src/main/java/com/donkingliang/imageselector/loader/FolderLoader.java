/*
 * Groups images into folders for the selector. load runs MediaQueryTask on a new thread, which
 * queries the images and hands them to buildFolders before it invokes the callback. The first
 * folder always holds the whole list, and after it comes one folder per parent directory name, in
 * the order each name is first seen.
 */
package com.donkingliang.imageselector.loader;

import android.content.Context;

import com.donkingliang.imageselector.entry.Image;
import com.donkingliang.imageselector.entry.ImageFolder;
import com.donkingliang.imageselector.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderLoader {

    /**
     * Invoked on the worker thread that load starts, not on the UI thread.
     */
    public interface LoadCallback {
        void onLoaded(ArrayList<ImageFolder> folders);
    }

    public static void load(Context context, LoadCallback callback) {
        new Thread(new MediaQueryTask(context, callback)).start();
    }

    static ArrayList<ImageFolder> buildFolders(ArrayList<Image> allImages) {
        ArrayList<ImageFolder> imageFolders = new ArrayList<>();
        imageFolders.add(new ImageFolder("全部图片", allImages));
        // A null or empty list still yields the single catch-all folder.
        if (allImages != null && !allImages.isEmpty()) {
            int size = allImages.size();
            for (int i = 0; i < size; i++) {
                Image image = allImages.get(i);
                String parentDirName = getParentDirName(image.getPath());
                if (StringUtils.isNotEmpty(parentDirName)) {
                    ImageFolder folder = findOrCreateFolder(parentDirName, imageFolders);
                    folder.addImage(image);
                }
            }
        }
        return imageFolders;
    }

    public static String getFileExtension(String path) {
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf('.');
            // Needs a dot before the last character: a.tar.gz gives gz, while a. and a both give
            // empty.
            if (i > -1 && i < path.length() - 1) {
                return path.substring(i + 1);
            }
        }
        return "";
    }

    private static String getParentDirName(String filePath) {
        if (StringUtils.isNotEmpty(filePath)) {
            String[] fileParts = filePath.split(File.separator);
            if (fileParts.length >= 2) {
                // For /storage/emulated/0/DCIM/a.jpg this returns DCIM, but a bare a.jpg has one
                // part and returns empty, so that image joins no folder.
                return fileParts[fileParts.length - 2];
            }
        }
        return "";
    }

    private static ImageFolder findOrCreateFolder(String dirName, List<ImageFolder> folders) {
        if (!folders.isEmpty()) {
            int size = folders.size();
            for (int i = 0; i < size; i++) {
                ImageFolder folder = folders.get(i);
                // Matches by name alone, so same-named directories on different paths share one
                // folder.
                if (dirName.equals(folder.getName())) {
                    return folder;
                }
            }
        }
        ImageFolder newFolder = new ImageFolder(dirName);
        folders.add(newFolder);
        return newFolder;
    }
}
