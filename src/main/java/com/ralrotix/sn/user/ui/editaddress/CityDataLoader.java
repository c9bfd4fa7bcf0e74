/*
 * Runnable that lets the edit address screen parse its city file off the main thread, through the
 * screen's single-thread executor.
 */
package com.ralrotix.sn.user.ui.editaddress;

class CityDataLoader implements Runnable {

    final EditAddressActivityUser activity;

    CityDataLoader(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadCityData();
    }

}
