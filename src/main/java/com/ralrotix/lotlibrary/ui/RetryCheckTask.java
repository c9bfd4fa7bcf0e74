/*
 * Delayed task posted by ImageCheckCallback after a 403 reply; it reruns face detection for the
 * same image path with the retry count one higher.
 */
package com.ralrotix.lotlibrary.ui;

/**
 * 重试人脸检测Runable
 */
class RetryCheckTask implements Runnable {
    final ImageCheckCallback callback;

    RetryCheckTask(ImageCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.detectFaceFile(callback.imagePath, callback.retryCount + 1);
    }
}
