/*
 * Builds the data-binding object for a layout in this module. A static table turns an R.layout id
 * into a local index from 1 to 21. getDataBinder then checks that the view's tag names the same
 * layout and constructs the matching binding class; for layouts not in the table it returns null.
 * The View[] overload makes the same tag check but builds nothing. collectDependencies lists two
 * further mappers, one from the data binding base adapters and one from the base library. Adding a
 * layout needs both a table entry and a matching case.
 */
package com.ralrotix.sn.user;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.databinding.ViewDataBinding;

import com.ralrotix.sn.user.binding.AboutBinding;
import com.ralrotix.sn.user.binding.AboutUsBinding;
import com.ralrotix.sn.user.binding.AddressItemBinding;
import com.ralrotix.sn.user.binding.AddressListBinding;
import com.ralrotix.sn.user.binding.BankCardBinding;
import com.ralrotix.sn.user.binding.EditAddressBinding;
import com.ralrotix.sn.user.binding.UserFragmentForgetBinding;
import com.ralrotix.sn.user.binding.FrameBinding;
import com.ralrotix.sn.user.binding.UserFragmentLoginBinding;
import com.ralrotix.sn.user.binding.FragmentMineBinding;
import com.ralrotix.sn.user.binding.UserFragmentMobileBinding;
import com.ralrotix.sn.user.binding.NickBinding;
import com.ralrotix.sn.user.binding.PasswordBinding;
import com.ralrotix.sn.user.binding.PaymentMethodsBinding;
import com.ralrotix.sn.user.binding.RegisterBinding;
import com.ralrotix.sn.user.binding.UserFragmentRegisterBinding;
import com.ralrotix.sn.user.binding.StoreInfoBinding;
import com.ralrotix.sn.user.binding.ToolbarLayoutBinding;
import com.ralrotix.sn.user.binding.UpgradeLayoutBinding;
import com.ralrotix.sn.user.binding.UserCenterBinding;
import com.ralrotix.sn.user.binding.UserInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * An anonymous subclass filled by an instance initializer. get() returns 0 for absent keys, so
   * the local indices start at 1 and 0 means the layout is not listed.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21)
  { { put(R.layout.activity_about_us, 1);
      // Binding class names do not follow layout names: index 2 builds PaymentMethodsBinding and
      // index 10 builds FrameBinding, so look up a layout's class in the switch, not by its name.
      put(R.layout.activity_other_binding_user, 2);
      put(R.layout.address_item, 3);
      put(R.layout.user_activity_about_sny, 4);
      put(R.layout.user_activity_authentication, 5);
      put(R.layout.user_activity_change_password, 6);
      put(R.layout.user_activity_change_phone, 7);
      put(R.layout.user_activity_delivery_address, 8);
      put(R.layout.user_activity_edit_address, 9);
      put(R.layout.user_activity_login, 10);
      put(R.layout.user_activity_nick_name, 11);
      put(R.layout.user_activity_tenants, 12);
      put(R.layout.user_activity_user_center, 13);
      put(R.layout.user_activity_user_center2, 14);
      put(R.layout.user_fragment_forget, 15);
      put(R.layout.user_fragment_login, 16);
      put(R.layout.user_fragment_mine, 17);
      put(R.layout.user_fragment_mobile, 18);
      put(R.layout.user_fragment_register, 19);
      put(R.layout.user_toolbar_layout, 20);
      put(R.layout.user_upgrade_layout, 21);
    }};

  /**
   * Resolves one inflated root view in three steps: table lookup, tag check, then construction of
   * the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, skips the switch and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to a layout, so this is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout. Any other tag, for example
      // a view tagged for user_fragment_login passed with the id of user_fragment_mine, throws
      // IllegalArgumentException naming the received value.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_about_us_0".equals(tag)) {
            // Index 1, activity_about_us, binds with AboutUsBinding, while index 4,
            // user_activity_about_sny, binds with AboutBinding; the two are easy to confuse.
            return new AboutUsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_other_binding_user_0".equals(tag)) {
            return new PaymentMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_binding_user is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/address_item_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/user_activity_about_sny_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about_sny is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/user_activity_authentication_0".equals(tag)) {
            return new BankCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_authentication is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/user_activity_change_password_0".equals(tag)) {
            return new PasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_password is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/user_activity_change_phone_0".equals(tag)) {
            // user_activity_change_phone is bound by RegisterBinding, while the register fragment
            // layout at index 19 uses UserFragmentRegisterBinding.
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_phone is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/user_activity_delivery_address_0".equals(tag)) {
            return new AddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_delivery_address is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/user_activity_edit_address_0".equals(tag)) {
            return new EditAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_edit_address is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/user_activity_login_0".equals(tag)) {
            // The login activity layout maps to FrameBinding; the login fragment layout at index
            // 16 has its own UserFragmentLoginBinding.
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/user_activity_nick_name_0".equals(tag)) {
            return new NickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_nick_name is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/user_activity_tenants_0".equals(tag)) {
            // user_activity_tenants is bound by StoreInfoBinding.
            return new StoreInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_tenants is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/user_activity_user_center_0".equals(tag)) {
            return new UserCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_center is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/user_activity_user_center2_0".equals(tag)) {
            // The second user-center layout is bound by UserInfoBinding, not by another
            // UserCenterBinding.
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user_center2 is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/user_fragment_forget_0".equals(tag)) {
            return new UserFragmentForgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_forget is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/user_fragment_login_0".equals(tag)) {
            return new UserFragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_login is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/user_fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mine is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/user_fragment_mobile_0".equals(tag)) {
            return new UserFragmentMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mobile is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/user_fragment_register_0".equals(tag)) {
            return new UserFragmentRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_register is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/user_toolbar_layout_0".equals(tag)) {
            // Indices 20 and 21 are the last entries, so a new layout would take 22 in both the
            // table and this switch.
            return new ToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_toolbar_layout is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/user_upgrade_layout_0".equals(tag)) {
            return new UpgradeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_upgrade_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table, since every listed index either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no binding is constructed here for any layout,
      // so after the check the result is null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdara.baselibrary.DataBinderMapperImpl());
    return result;
  }
}
