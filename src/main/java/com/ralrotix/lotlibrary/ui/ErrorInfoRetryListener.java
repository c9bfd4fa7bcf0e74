package com.ralrotix.lotlibrary.ui;

import android.view.View;

/**
 * Tapping the info text closes this screen, so the user is back where the information failed
 * to load and can try again.
 */
class ErrorInfoRetryListener implements View.OnClickListener {
    final ErrorInfoActivity activity;

    ErrorInfoRetryListener(ErrorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
