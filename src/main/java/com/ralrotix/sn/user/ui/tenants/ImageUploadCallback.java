/*
 * Turns the reply to one image upload into both a view update and a field on the presenter's
 * tenantsBean. Each upload gets its own instance holding the file path and image type. The type
 * decides which slot the returned URL fills. Because the instance keeps both path and type,
 * onTokenRefreshed can repeat the same upload. A 200 reply marked "FAIL" shows the server error
 * instead.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.api.AuthCallback;
import com.ixdara.baselibrary.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

class ImageUploadCallback extends AuthCallback<Result> {
    final TenantsPresenterImpl presenter;
    final int imageType;
    final String filePath;

    ImageUploadCallback(TenantsPresenterImpl p, int type, String filePath) {
        this.presenter = p;
        imageType = type;
        this.filePath = filePath;
    }

    @Override
    public void onRefreshUnauthorized() {
        presenter.view.showLoginTimeout();
    }

    @Override
    public void onTokenRefreshed() {
        // Repeats the upload with the stored path and type. uploadImage builds a fresh
        // ImageUploadCallback for that retry.
        presenter.uploadImage(filePath, imageType);
    }

    @Override
    public void onSuccess(Call<Result> call, Response<Result> response) {
        // Runs before the status check, so the view's timer is cancelled even for non-200 codes.
        // Those codes otherwise leave both the view and the bean unchanged.
        presenter.view.onTimeCancel();
        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("FAIL")) {
                presenter.view.showAlertDialog(result.getError());
            } else {
                String url = (String) response.body().getData();
                // The type selects both the view method and the TenantsBean setter. For example,
                // type 3 shows the URL as the ID-card front and stores it through setIdCardFront.
                // A type outside 1 to 5 updates nothing.
                if (imageType == 1) {
                    presenter.view.showStoreImage(url);
                    presenter.tenantsBean.setImageUrl(url);
                } else if (imageType == 2) {
                    presenter.view.showBusinessLicense(url);
                    presenter.tenantsBean.setBusinessesLicence(url);
                } else if (imageType == 3) {
                    presenter.view.showIdCardFront(url);
                    presenter.tenantsBean.setIdCardFront(url);
                } else if (imageType == 4) {
                    presenter.view.showIdCardBack(url);
                    presenter.tenantsBean.setIdCardBack(url);
                } else if (imageType == 5) {
                    presenter.view.showHygieneLicense(url);
                    presenter.tenantsBean.setSanitaryPermit(url);
                }
            }
        }
    }

    @Override
    public void onError(Call<Result> call, Throwable t) {
        Logger.logError(t.getMessage());
    }
}
