/*
 * Runs loadCityData on the activity's worker thread so the asset is parsed off the UI thread.
 */
package com.ralrotix.sn.user.ui.tenants;

class InitCityDataTask implements Runnable {
    final TenantsActivity activity;

    InitCityDataTask(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadCityData();
    }
}
