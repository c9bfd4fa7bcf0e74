/*
 * Maps the library's layout resource ids to their data binding classes. The static table turns
 * each layout id into a case number from 1 to 28. getDataBinder switches on that number, checks
 * the root view's tag against the expected layout tag and constructs the matching binding. Ids
 * absent from the table give null, and collectDependencies returns two further mappers.
 */
package com.ralrotix.lotlibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralrotix.lotlibrary.databinding.FaceActivityBinding;
import com.ralrotix.lotlibrary.databinding.FamilyHouseActivityBinding;
import com.ralrotix.lotlibrary.databinding.HelperActivityBinding;
import com.ralrotix.lotlibrary.databinding.HouseInfoBinding;
import com.ralrotix.lotlibrary.databinding.InviteBindActivityBinding;
import com.ralrotix.lotlibrary.databinding.ActivityMaintenaceDetailsBinding;
import com.ralrotix.lotlibrary.databinding.ActivityMaintenanceBinding;
import com.ralrotix.lotlibrary.databinding.ActivityNoticeBinding;
import com.ralrotix.lotlibrary.databinding.ActivityNoticeDetailsBinding;
import com.ralrotix.lotlibrary.databinding.OpinionsActivityBinding;
import com.ralrotix.lotlibrary.databinding.OwnerCertificationBinding;
import com.ralrotix.lotlibrary.databinding.CommunityBindBinding;
import com.ralrotix.lotlibrary.databinding.ItemUnbindBinding;
import com.ralrotix.lotlibrary.databinding.ItemStateBinding;
import com.ralrotix.lotlibrary.databinding.ComplaintFormBinding;
import com.ralrotix.lotlibrary.databinding.HouseDetailBinding;
import com.ralrotix.lotlibrary.databinding.ToolbarRightMenuBinding;
import com.ralrotix.lotlibrary.databinding.PublishFormBinding;
import com.ralrotix.lotlibrary.databinding.FeedbackItemBinding;
import com.ralrotix.lotlibrary.databinding.AdvicesBinding;
import com.ralrotix.lotlibrary.databinding.BindCodeBinding;
import com.ralrotix.lotlibrary.databinding.RoomsBinding;
import com.ralrotix.lotlibrary.databinding.CallsBinding;
import com.ralrotix.lotlibrary.databinding.MainBinding;
import com.ralrotix.lotlibrary.databinding.SearchBinding;
import com.ralrotix.lotlibrary.databinding.RoomListBinding;
import com.ralrotix.lotlibrary.databinding.VillagesBinding;
import com.ralrotix.lotlibrary.databinding.LotToolbarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the shared static table, so any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by case number; the capacity of 28 equals the number of
   * entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(28);

  static {
    // Case numbers run consecutively from 1. A layout added here needs a matching case in
    // getDataBinder, or lookups for it fall through to null.
    layoutIds.put(R.layout.lot_activity_add_advice, 1);
    layoutIds.put(R.layout.lot_activity_add_certification, 2);
    layoutIds.put(R.layout.lot_activity_add_maintain, 3);
    layoutIds.put(R.layout.lot_activity_advice_details, 4);
    layoutIds.put(R.layout.lot_activity_advices, 5);
    layoutIds.put(R.layout.lot_activity_bind_business, 6);
    layoutIds.put(R.layout.lot_activity_binded_hourse, 7);
    layoutIds.put(R.layout.lot_activity_call_management, 8);
    layoutIds.put(R.layout.lot_activity_change_bind, 9);
    layoutIds.put(R.layout.lot_activity_choose_community, 10);
    layoutIds.put(R.layout.lot_activity_choose_hourse, 11);
    layoutIds.put(R.layout.lot_activity_choose_village, 12);
    layoutIds.put(R.layout.lot_activity_error_info, 13);
    layoutIds.put(R.layout.lot_activity_face, 14);
    layoutIds.put(R.layout.lot_activity_family_house, 15);
    layoutIds.put(R.layout.lot_activity_helper, 16);
    layoutIds.put(R.layout.lot_activity_invite_bind, 17);
    layoutIds.put(R.layout.lot_activity_maintenace_details, 18);
    layoutIds.put(R.layout.lot_activity_maintenance, 19);
    layoutIds.put(R.layout.lot_activity_notice, 20);
    layoutIds.put(R.layout.lot_activity_notice_details, 21);
    layoutIds.put(R.layout.lot_activity_opinions, 22);
    layoutIds.put(R.layout.lot_activity_owner_certification, 23);
    layoutIds.put(R.layout.lot_activity_un_bind, 24);
    layoutIds.put(R.layout.lot_community_item, 25);
    layoutIds.put(R.layout.lot_face_item, 26);
    layoutIds.put(R.layout.lot_fragment_open_door, 27);
    // lot_toolbar_layout takes the last number, 28, which is the highest case in the switch.
    layoutIds.put(R.layout.lot_toolbar_layout, 28);
  }

  /**
   * Builds the binding for a single-root layout. For example, the id of lot_activity_face looks up
   * 14, case 14 demands the tag layout/lot_activity_face_0, and FaceActivityBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no entry uses 0, so 0 marks an unmapped
    // layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only mapped layouts inspect the view; an unmapped id skips straight to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails with RuntimeException before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag that is not an
      // equal String falls to that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is the layout path plus a _0 suffix; this case builds
          // ComplaintFormBinding for lot_activity_add_advice.
          if ("layout/lot_activity_add_advice_0".equals(tag)) {
            return new ComplaintFormBinding(component, view);
          }
          // The message includes the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for lot_activity_add_advice is invalid. Received: " + tag);
        }
        // lot_activity_add_certification yields HouseInfoBinding. Binding class names do not
        // follow the layout names here, so look up each case rather than deriving one name from
        // the other.
        case  2: {
          if ("layout/lot_activity_add_certification_0".equals(tag)) {
            return new HouseInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_add_certification is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/lot_activity_add_maintain_0".equals(tag)) {
            return new PublishFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_add_maintain is invalid. Received: " + tag);
        }
        // lot_activity_advice_details yields FeedbackItemBinding, and the advices list in case 5
        // yields AdvicesBinding.
        case  4: {
          if ("layout/lot_activity_advice_details_0".equals(tag)) {
            return new FeedbackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_advice_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/lot_activity_advices_0".equals(tag)) {
            return new AdvicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_advices is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/lot_activity_bind_business_0".equals(tag)) {
            return new BindCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_bind_business is invalid. Received: " + tag);
        }
        // lot_activity_binded_hourse yields RoomsBinding. Cases 10 to 12 map the choose layouts to
        // SearchBinding, RoomListBinding and VillagesBinding.
        case  7: {
          if ("layout/lot_activity_binded_hourse_0".equals(tag)) {
            return new RoomsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_binded_hourse is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/lot_activity_call_management_0".equals(tag)) {
            return new CallsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_call_management is invalid. Received: " + tag);
        }
        // lot_activity_change_bind yields MainBinding.
        case  9: {
          if ("layout/lot_activity_change_bind_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_change_bind is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/lot_activity_choose_community_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_choose_community is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/lot_activity_choose_hourse_0".equals(tag)) {
            return new RoomListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_choose_hourse is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/lot_activity_choose_village_0".equals(tag)) {
            return new VillagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_choose_village is invalid. Received: " + tag);
        }
        // lot_activity_error_info yields LotToolbarBinding, while the toolbar layout itself (case
        // 28) yields ToolbarRightMenuBinding.
        case  13: {
          if ("layout/lot_activity_error_info_0".equals(tag)) {
            return new LotToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_error_info is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/lot_activity_face_0".equals(tag)) {
            return new FaceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_face is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/lot_activity_family_house_0".equals(tag)) {
            return new FamilyHouseActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_family_house is invalid. Received: " + tag);
        }
        // Cases 14 to 23 pair each layout with a binding named after that layout, such as
        // HelperActivityBinding here.
        case  16: {
          if ("layout/lot_activity_helper_0".equals(tag)) {
            return new HelperActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_helper is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/lot_activity_invite_bind_0".equals(tag)) {
            return new InviteBindActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_invite_bind is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/lot_activity_maintenace_details_0".equals(tag)) {
            return new ActivityMaintenaceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_maintenace_details is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/lot_activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_maintenance is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/lot_activity_notice_0".equals(tag)) {
            return new ActivityNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_notice is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/lot_activity_notice_details_0".equals(tag)) {
            return new ActivityNoticeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_notice_details is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/lot_activity_opinions_0".equals(tag)) {
            return new OpinionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_opinions is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/lot_activity_owner_certification_0".equals(tag)) {
            return new OwnerCertificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_owner_certification is invalid. Received: " + tag);
        }
        // lot_activity_un_bind yields CommunityBindBinding, and lot_community_item in the next
        // case yields ItemUnbindBinding.
        case  24: {
          if ("layout/lot_activity_un_bind_0".equals(tag)) {
            return new CommunityBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_activity_un_bind is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/lot_community_item_0".equals(tag)) {
            return new ItemUnbindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_community_item is invalid. Received: " + tag);
        }
        // lot_face_item yields ItemStateBinding.
        case  26: {
          if ("layout/lot_face_item_0".equals(tag)) {
            return new ItemStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_face_item is invalid. Received: " + tag);
        }
        // lot_fragment_open_door yields HouseDetailBinding.
        case  27: {
          if ("layout/lot_fragment_open_door_0".equals(tag)) {
            return new HouseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_fragment_open_door is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/lot_toolbar_layout_0".equals(tag)) {
            return new ToolbarRightMenuBinding(component, view);
          }
          // This is the last case. A mapped layout always either returns a binding or throws, so
          // only unmapped ids reach the null below.
          throw new IllegalArgumentException("The tag for lot_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  /**
   * Multi-root variant. No layout in the table is handled here, so this returns null in every
   * case; it only enforces a tag on the first root of a mapped layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs first, so views[0] below never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a mapped layout a missing tag still throws, even though no binding would be built.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the two mappers this module depends on: the base adapters mapper and the one from
   * com.ixdara.baselibrary.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the entries added; a fresh list and fresh mapper instances are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both entries are fully qualified because they share the simple name DataBinderMapperImpl
    // with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdara.baselibrary.DataBinderMapperImpl());
    return result;
  }
}
