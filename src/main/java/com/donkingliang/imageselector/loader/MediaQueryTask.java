/*
 * Reads every external image row from MediaStore on whatever thread runs it and keeps the path,
 * display name and date added. It drops files ending in .downloading and delivers the folders
 * built by FolderLoader.buildFolders to the callback, newest image first.
 */
package com.donkingliang.imageselector.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;
import java.util.Collections;

final class MediaQueryTask implements Runnable {

    final Context context;
    final FolderLoader.LoadCallback callback;

    MediaQueryTask(Context context, FolderLoader.LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    // 子线程查询
    @Override
    public void run() {
        String[] projections = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};
        //查询图片文件
        ContentResolver contentResolver = context.getContentResolver();
        // A null selection and null arguments return every row, and the sort column has no
        // direction, so rows come oldest first.
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,//查询图片文件uri
                projections, //查询哪些列
                null,   // 查询全部图片
                null,
                MediaStore.Images.Media.DATE_ADDED);
        ArrayList<Image> allImages = new ArrayList<>();
        // A null cursor skips reading, so the callback still fires with only the empty catch-all
        // folder.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                // 过滤掉下载中的图片
                if (!"downloading".equals(FolderLoader.getFileExtension(path))) {
                    allImages.add(new Image(path, dateAdded, name));
                }
            }
            cursor.close();
        }
        //因为是按时间升序排列。所以需要反过来，这样显示的时候时间就是降序排列
        Collections.reverse(allImages);
        // Runs on this worker thread, so the callback must switch threads for any UI work.
        callback.onLoaded(FolderLoader.buildFolders(allImages));
    }
}
