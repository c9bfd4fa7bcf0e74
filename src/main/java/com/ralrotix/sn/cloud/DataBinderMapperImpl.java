/*
 * Resolves a data-binding request for this module's fourteen layouts in two steps. The static
 * table turns an R.layout id into a local constant from 1 to 14. The switch then checks that the
 * root view's tag equals "layout/<name>_0" before building the matching binding implementation.
 * Layout ids outside the table return null. collectDependencies lists the mappers of other
 * modules.
 */
package com.ralrotix.sn.cloud;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes. Other modules'
 * layouts go through the mappers listed by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITY = 1;

  private static final int LAYOUT_ACTIVITYCREDITDETAIL = 2;

  private static final int LAYOUT_ACTIVITYFINANCE = 3;

  private static final int LAYOUT_ACTIVITYINSURANCE = 4;

  private static final int LAYOUT_ACTIVITYINVITEBIND = 5;

  private static final int LAYOUT_ACTIVITYTRAFFIC = 6;

  private static final int LAYOUT_ACTIVITYUPDATEUSERINFO = 7;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 8;

  private static final int LAYOUT_APPACTIVITYCREDITHISTORY = 9;

  private static final int LAYOUT_APPACTIVITYMORECREDIT = 10;

  private static final int LAYOUT_APPACTIVITYSETTING = 11;

  private static final int LAYOUT_APPTOOLBARLAYOUT = 12;

  private static final int LAYOUT_SNCAPPUSERADDRESSITEM = 13;

  private static final int LAYOUT_UPGRADELAYOUT = 14;

  /**
   * The initial capacity of 14 matches the entries put below; it is only a starting size and the
   * array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs an entry here, a new constant above and a case in the switch. An entry
    // without a case passes through the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_detail, LAYOUT_ACTIVITYCREDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance, LAYOUT_ACTIVITYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_bind, LAYOUT_ACTIVITYINVITEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_traffic, LAYOUT_ACTIVITYTRAFFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_info, LAYOUT_ACTIVITYUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_credit_history, LAYOUT_APPACTIVITYCREDITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_more_credit, LAYOUT_APPACTIVITYMORECREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_setting, LAYOUT_APPACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar_layout, LAYOUT_APPTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sncapp_user_address_item, LAYOUT_SNCAPPUSERADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upgrade_layout, LAYOUT_UPGRADELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_finance gives 3, while any id missing from the table gives 0
    // and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so unrelated views may have no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMUNITY: {
          // The tag is compared as an exact string, so any other value, even with a different
          // numeric suffix, reaches the IllegalArgumentException.
          if("layout/activity_community_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.CommunityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITDETAIL: {
          if("layout/activity_credit_detail_0".equals(tag)) {
            // Binding class names don't follow the layout names: activity_credit_detail builds
            // OrderDetailBindingImpl, and activity_finance builds TabListBindingImpl. Search by
            // layout name when tracing a binding.
            return new com.ralrotix.sn.cloud.binding.OrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINANCE: {
          if("layout/activity_finance_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.TabListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCE: {
          if("layout/activity_insurance_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.CarQueryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEBIND: {
          if("layout/activity_invite_bind_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.InviteToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAFFIC: {
          if("layout/activity_traffic_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.CommunityListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_traffic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
          if("layout/activity_update_user_info_0".equals(tag)) {
            // activity_update_user_info is bound by PhoneLoginBindingImpl, and
            // activity_user_center below by PersonalInfoBindingImpl.
            return new com.ralrotix.sn.cloud.binding.PhoneLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if("layout/activity_user_center_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.PersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYCREDITHISTORY: {
          if("layout/app_activity_credit_history_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.HistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_credit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYMORECREDIT: {
          if("layout/app_activity_more_credit_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.CreditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_more_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYSETTING: {
          if("layout/app_activity_setting_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBARLAYOUT: {
          if("layout/app_toolbar_layout_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.AppToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SNCAPPUSERADDRESSITEM: {
          if("layout/sncapp_user_address_item_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.AddressItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sncapp_user_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADELAYOUT: {
          if("layout/upgrade_layout_0".equals(tag)) {
            return new com.ralrotix.sn.cloud.binding.UpgradeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table and for table ids without a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is touched.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and only for presence; after that check this
      // overload returns null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call, sized for the four entries
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralrotix.lotlibrary.DataBinderMapperImpl());
    result.add(new com.ralrotix.sn.user.DataBinderMapperImpl());
    result.add(new com.ixdara.baselibrary.DataBinderMapperImpl());
    return result;
  }
}
