/*
 * Posted by showErrorMessage from a worker thread. On the UI thread it closes the dialog and calls
 * showErrorMessage again, which then shows the message.
 */
package com.ralrotix.sn.user.ui;

class ShowMessageRunnable implements Runnable {
    final LoginActivityUser activity;
    final String message;

    ShowMessageRunnable(LoginActivityUser activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.closeDialog();
        activity.showErrorMessage(message);
    }
}
