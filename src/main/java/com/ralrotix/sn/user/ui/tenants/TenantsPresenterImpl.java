/*
 * Collects a merchant application into one TenantsBean and sends it as JSON. Store types come from
 * StoreTypeCallback into storeTypes, which selectJoinType needs before it can pick a uuid. Each
 * image upload goes through uploadImage, and ImageUploadCallback writes the returned URL back into
 * tenantsBean. submit reads the remaining fields from the view, validates them, then calls
 * submitBusiness. Every request reads the access token again from the "userConfig" preference.
 */
package com.ralrotix.sn.user.ui.tenants;

import com.google.gson.Gson;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.moudle.StoreTypeBean;
import com.ixdara.baselibrary.moudle.TenantsBean;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.TextUtil;

import java.io.File;
import java.util.List;

public class TenantsPresenterImpl implements TenantsContract.Presenter {

    TenantsContract.TenantsView view;
    /**
     * Null until StoreTypeCallback stores the server's list.
     */
    List<StoreTypeBean> storeTypes;
    /**
     * Single application object that uploads, selections and submit write into, and that
     * submitBusiness serializes.
     */
    TenantsBean tenantsBean = new TenantsBean();

    public TenantsPresenterImpl(TenantsContract.TenantsView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {
        view = null;
    }

    @Override
    public void showStoreTypePicker() {
        String token = loadUserBean().getAccess_token();
        UserRetrofitLoader.getInstance().queryStoreType(token, new StoreTypeCallback(this));
    }

    @Override
    public void selectJoinType(int idx) {
        // idx is a position in the names shown by showJoinTypeOptions; for example, 0 picks the
        // first StoreTypeBean's uuid.
        tenantsBean.setBusinessesTypeUuid(storeTypes.get(idx).getUuid());
    }

    @Override
    public void uploadStoreImage(String path) {
        uploadImage(path, 1);
    }

    @Override
    public void uploadBusinessLicense(String path) {
        uploadImage(path, 2);
    }

    @Override
    public void uploadIdCardFront(String path) {
        uploadImage(path, 3);
    }

    @Override
    public void uploadIdCardBack(String path) {
        uploadImage(path, 4);
    }

    @Override
    public void saveAddress(String province, String city, String area) {
        // Stores all three region levels, though submit checks only city.
        tenantsBean.setProvince(province);
        tenantsBean.setCity(city);
        tenantsBean.setCounty(area);
    }

    @Override
    public void uploadHygieneLicense(String path) {
        uploadImage(path, 5);
    }

    @Override
    public void submit() {

        // Checks run in a fixed order and stop at the first gap with one message. View values are
        // written into tenantsBean as each check passes. A failed submit can therefore leave
        // earlier fields updated, and the next submit overwrites them.
        if (tenantsBean.getBusinessesTypeUuid() == null) {
            view.showMessage("请选择商铺类型");
            return;
        }

        // 类型 1 需填写业务员编号，其余非 0 类型记录商家电话
        if (tenantsBean.getType() != 0) {
            if (tenantsBean.getType() == 1) {
                if (view.getReferrerNumber() == null) {
                    view.showMessage("请填写业务员编号");
                    return;
                }
                tenantsBean.setSalesmanNum(view.getReferrerNumber());
            } else {
                tenantsBean.setBusinessesTelephone(view.getReferrerNumber());
            }
        }

        if (view.getStoreName() == null) {
            view.showMessage("请输入商铺名称");
            return;
        }

        tenantsBean.setName(view.getStoreName());
        // Image URLs are not read from the view. They exist only after ImageUploadCallback has
        // stored them, so an upload still in progress counts as missing.
        if (tenantsBean.getImageUrl() == null) {
            view.showMessage("请添加商铺图片");
            return;
        }
        if (view.getLicenseNumber() == null) {
            view.showMessage("请输入营业执照识别号");
            return;
        }
        tenantsBean.setRegisterNum(view.getLicenseNumber());
        if (tenantsBean.getIdCardFront() == null) {
            view.showMessage("请添加身份证正面图片");
            return;
        }
        if (tenantsBean.getIdCardBack() == null) {
            view.showMessage("请添加身份证背面图片");
            return;
        }

        // Only city is checked as the marker that saveAddress has been called.
        if (tenantsBean.getCity() == null) {
            view.showMessage("请选择地区信息");
            return;
        }

        if (view.getAddress() == null) {
            view.showMessage("请输入商家地址");
            return;
        }
        tenantsBean.setAddress(view.getAddress());

        // The phone must be non-null and pass TextUtil.isPhoneNumber; both failures give the same
        // message.
        if (view.getPhone() == null || !TextUtil.isPhoneNumber(view.getPhone())) {
            view.showMessage("请输入正确的联系电话");
            return;
        }
        tenantsBean.setPhone(view.getPhone());

        if (view.getTimeRange() == null) {
            view.showMessage("请输入营业时间");
            return;
        }
        tenantsBean.setBusinessTime(view.getTimeRange());
        if (view.getDescription() == null) {
            view.showMessage("请输入商铺描述");
            return;
        }
        tenantsBean.setDescription(view.getDescription());

        // The Wi-Fi fields are copied without any check.
        tenantsBean.setWifiName(view.getWifiName());
        tenantsBean.setWifiPassword(view.getWifiPassword());

        submitBusiness();

    }

    /**
     * Parses the logged-in user from the JSON stored under "userConfig". Each request calls it
     * again, so a token saved after a refresh is picked up on retry.
     */
    private UserBean loadUserBean() {
        String json = SharedPrefsUtil.getStringDefault(BaseApplication
                .getInstance(), "userConfig", "");
        UserBean userBean = new Gson().fromJson(json, UserBean.class);
        return userBean;
    }

    void submitBusiness() {
        String accessToken = loadUserBean().getAccess_token();
        // The whole tenantsBean goes to the server as a single JSON string.
        UserRetrofitLoader.getInstance().addBusiness(accessToken, new Gson().toJson(tenantsBean),
                new JoinBusinessCallback(this));
    }

    // imageType：1 商铺图片，2 营业执照，3 身份证正面，4 身份证背面，5 卫生许可证
    void uploadImage(String path, int imageType) {
        String token = loadUserBean().getAccess_token();
        UserRetrofitLoader.getInstance().uploadFile(new File(path), token, new
                ImageUploadCallback(this, imageType, path));
    }
}
