package com.ralrotix.sn.cloud.ui.smart;

class MoreCreditPermissionCallback implements com.andsync.xpermission.a_2.a_3 {
    final MoreCreditActivity activity;

    MoreCreditPermissionCallback(MoreCreditActivity activity) {
    this.activity = activity;
    }

    /**
     * The no-argument a() loads contacts.
     */
    @Override
    public void a() {
        activity.loadContacts();
    }

    /**
     * The two-argument a() shows the same denial dialog whether or not never is set.
     */
    @Override
    public void a(String[] permissions, boolean never) {
        activity.showPermissionDeniedDialog("联系人");
    }
}
