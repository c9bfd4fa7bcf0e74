/*
 * Splits the merchant registration screen into a presenter and a view. The view supplies field
 * values and shows uploaded images and messages; the presenter takes selections, local image paths
 * to upload, the chosen region and the submit request. TenantsActivity implements the view and
 * creates TenantsPresenterImpl as its presenter.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.base.ActionCallback;

public interface TenantsContract {
    /**
     * The upload methods take a local file path, which comes from the gallery's _data column or
     * from the activity's camera files.
     */
    interface Presenter extends ActionCallback {
        void selectJoinType(int type);

        void uploadStoreImage(String path);

        void saveAddress(String province, String city, String area);

        void uploadBusinessLicense(String path);

        void submit();

        void uploadIdCardFront(String path);

        void showStoreTypePicker();

        void uploadIdCardBack(String path);

        void uploadHygieneLicense(String path);
    }

    /**
     * In TenantsActivity, each String getter returns null for a blank field.
     */
    interface TenantsView {
        String getReferrerNumber();

        String getContactPhone();

        String getStoreName();

        String getLicenseNumber();

        void showStoreImage(String url);

        void showBusinessLicense(String url);

        void showIdCardFront(String url);

        void showIdCardBack(String url);

        String getAddress();

        String getPhone();

        String getTimeRange();

        String getDescription();

        void showHygieneLicense(String url);

        String getWifiName();

        String getWifiPassword();

        void showMessage(String message);

        void showLoginTimeout();

        void showJoinTypeOptions(String[] options);

        void onTimeCancel();

        void showAlertDialog(String message);
    }
}
