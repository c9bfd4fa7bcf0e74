/*
 * Holds final references to the store application form's views and its included toolbar binding,
 * which subclasses fill through the one protected constructor. The subclass passes the binding
 * component, the root view and the count of tracked local fields first, then every view by
 * position. The constructor forwards the first three to ViewDataBinding, copies each view into its
 * field and finally registers the toolbar as a contained binding. Nothing else writes these
 * fields, so they keep the instances passed at construction for the binding's whole life.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Views of the store application form (user_activity_tenants) plus the included toolbar. The
 * constructor takes them by type, each type in the order of the view ids; the comments name them.
 */
public abstract class StoreInfoBindingBase extends ViewDataBinding {

    // views
    public final EditText etAddress;  // et_address
    public final EditText etLicenseNumber;  // et_businesslicense_number
    public final EditText etDescription;  // et_describetheshops
    public final EditText etReferrer;  // et_employee_number
    public final EditText etPhone;  // et_phone
    public final EditText etStoreName;  // et_storename
    public final EditText etWifiName;  // et_wifiName
    public final EditText etWifiPassword;  // et_wifiPassword
    /**
     * The five ImageView fields follow the ids in their trailing comments; iv_idcard is stored as
     * the front of the ID card and iv_unidcard as the back.
     */
    public final ImageView ivBusinessLicense;  // iv_businesslicense
    public final ImageView ivHygienicLicense;  // iv_hygieniclicense
    public final ImageView ivIdCardFront;  // iv_idcard
    public final ImageView ivStoreImage;  // iv_storeimage
    public final ImageView ivIdCardBack;  // iv_unidcard
    /**
     * Typed TextView, so only View and TextView methods are reachable through this field.
     */
    public final TextView llBtnSubmit;  // ll_btn_sumbit
    /**
     * As a RelativeLayout it is a container, so changing its visibility also hides or shows every
     * child inside it.
     */
    public final RelativeLayout llReferrer;  // rl_recommend
    /**
     * Held as a Switch, so its on/off state is read through isChecked().
     */
    public final Switch toggleButton;  // toggleButton
    public final TextView tvAddress;  // tv_address
    public final TextView tvBusinessTime;  // tv_businesshours
    public final TextView tvBusinessLicense;  // tv_businesslicense
    public final TextView tvBusinessLicenseNumber;  // tv_businesslicense_number
    public final TextView tvCertification;  // tv_certification
    public final TextView tvCity;  // tv_city
    public final TextView tvCityInfo;  // tv_cityinfo
    public final TextView tvDescribeTheShops;  // tv_describetheshops
    /**
     * Bound to tv_hint_required, not to an id containing "tip"; search by that id when tracing it
     * in the layout.
     */
    public final TextView tvTip;  // tv_hint_required
    public final TextView tvHygienicLicense;  // tv_hygieniclicense
    public final TextView tvIdCard;  // tv_idcard
    public final TextView tvInvoice;  // tv_invoice
    public final TextView tvJoinType;  // tv_join_type
    public final TextView tvPhone;  // tv_phone
    public final TextView tvReferrerLabel;  // tv_recommended
    public final TextView tvShop;  // tv_shop
    public final TextView tvShopName;  // tv_shopname
    public final TextView tvStoreType;  // tv_store_type
    public final TextView tvStoreImage;  // tv_storeimage
    public final TextView tvTime;  // tv_time
    public final TextView tvWifiName;  // tv_wifiName
    public final TextView tvWifiPassword;  // tv_wifiPassword
    /**
     * A binding object, not a View; the toolbar's views are reached through it, for example
     * toolbar.titleText.
     */
    public final ToolbarLayoutBinding toolbar;

    /**
     * Arguments after localFieldCount are positional and several share a type: eight EditText,
     * five ImageView, and twenty-two TextView labels plus llBtnSubmit. Swapping two of the same
     * type still compiles and silently binds the wrong view, so keep the order identical to the
     * field list.
     */
    protected StoreInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etAddress
        , EditText etLicenseNumber
        , EditText etDescription
        , EditText etReferrer
        , EditText etPhone
        , EditText etStoreName
        , EditText etWifiName
        , EditText etWifiPassword
        , ImageView ivBusinessLicense
        , ImageView ivHygienicLicense
        , ImageView ivIdCardFront
        , ImageView ivStoreImage
        , ImageView ivIdCardBack
        , TextView llBtnSubmit
        , RelativeLayout llReferrer
        , Switch toggleButton
        , TextView tvAddress
        , TextView tvBusinessTime
        , TextView tvBusinessLicense
        , TextView tvBusinessLicenseNumber
        , TextView tvCertification
        , TextView tvCity
        , TextView tvCityInfo
        , TextView tvDescribeTheShops
        , TextView tvTip
        , TextView tvHygienicLicense
        , TextView tvIdCard
        , TextView tvInvoice
        , TextView tvJoinType
        , TextView tvPhone
        , TextView tvReferrerLabel
        , TextView tvShop
        , TextView tvShopName
        , TextView tvStoreType
        , TextView tvStoreImage
        , TextView tvTime
        , TextView tvWifiName
        , TextView tvWifiPassword
        , ToolbarLayoutBinding toolbar
        ) {
        // Java requires the base constructor to run first; the count passed here sizes the base
        // class's tracking of observable local fields.
        super(bindingComponent, root, localFieldCount);
        this.etAddress = etAddress;
        this.etLicenseNumber = etLicenseNumber;
        this.etDescription = etDescription;
        this.etReferrer = etReferrer;
        this.etPhone = etPhone;
        this.etStoreName = etStoreName;
        this.etWifiName = etWifiName;
        this.etWifiPassword = etWifiPassword;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivHygienicLicense = ivHygienicLicense;
        this.ivIdCardFront = ivIdCardFront;
        this.ivStoreImage = ivStoreImage;
        this.ivIdCardBack = ivIdCardBack;
        this.llBtnSubmit = llBtnSubmit;
        this.llReferrer = llReferrer;
        this.toggleButton = toggleButton;
        this.tvAddress = tvAddress;
        this.tvBusinessTime = tvBusinessTime;
        this.tvBusinessLicense = tvBusinessLicense;
        this.tvBusinessLicenseNumber = tvBusinessLicenseNumber;
        this.tvCertification = tvCertification;
        this.tvCity = tvCity;
        this.tvCityInfo = tvCityInfo;
        this.tvDescribeTheShops = tvDescribeTheShops;
        this.tvTip = tvTip;
        this.tvHygienicLicense = tvHygienicLicense;
        this.tvIdCard = tvIdCard;
        this.tvInvoice = tvInvoice;
        this.tvJoinType = tvJoinType;
        this.tvPhone = tvPhone;
        this.tvReferrerLabel = tvReferrerLabel;
        this.tvShop = tvShop;
        this.tvShopName = tvShopName;
        this.tvStoreType = tvStoreType;
        this.tvStoreImage = tvStoreImage;
        this.tvTime = tvTime;
        this.tvWifiName = tvWifiName;
        this.tvWifiPassword = tvWifiPassword;
        this.toolbar = toolbar;
        // Runs last, after the field is set, so the toolbar is linked to this binding and its
        // rebind requests are routed through this one.
        setContainedBinding(this.toolbar);
    }
}
