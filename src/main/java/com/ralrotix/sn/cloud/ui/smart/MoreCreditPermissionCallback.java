package com.ralrotix.sn.cloud.ui.smart;

class MoreCreditPermissionCallback implements com.andsync.xpermission.XPermissionUtils.OnPermissionListener {
    final MoreCreditActivity activity;

    MoreCreditPermissionCallback(MoreCreditActivity activity) {
    this.activity = activity;
    }

    /**
     * onPermissionGranted loads contacts.
     */
    @Override
    public void onPermissionGranted() {
        activity.loadContacts();
    }

    /**
     * onPermissionDenied shows the same denial dialog whether or not never is set.
     */
    @Override
    public void onPermissionDenied(String[] permissions, boolean never) {
        activity.showPermissionDeniedDialog("联系人");
    }
}
