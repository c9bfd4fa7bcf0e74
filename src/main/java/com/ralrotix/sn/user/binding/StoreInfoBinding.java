/*
 * Data-binding class for a store details form with an included toolbar. mapBindings fills 40 slots
 * from the inflated root: slot 0 is the root LinearLayout, slot 1 is the included
 * user_toolbar_layout, and slots 2 to 39 are views looked up by the ids in sViewsWithIds. The
 * constructor casts each slot to its widget type and hands them all to StoreInfoBindingBase. No
 * variables are bound here, so a rebind does nothing beyond clearing the dirty flag and rebinding
 * the toolbar.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

public class StoreInfoBinding extends StoreInfoBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final LinearLayout rootLayout;
	private long mDirtyFlags;

	static {
		// The 40 matches the slot count given to mapBindings, one more than the highest id slot,
		// 39.
		sIncludes = new ViewDataBinding.IncludedLayouts(40);
		// Slot 0 holds the include and slot 1 receives the toolbar's own binding object, which is
		// why the id table starts at slot 2.
		sIncludes.setIncludes(0, new String[] { "user_toolbar_layout" },
				new int[] { 1 }, new int[] { R.layout.user_toolbar_layout });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_hint_required, 2);
		sViewsWithIds.put(R.id.tv_shop, 3);
		sViewsWithIds.put(R.id.tv_store_type, 4);
		sViewsWithIds.put(R.id.tv_certification, 5);
		sViewsWithIds.put(R.id.tv_join_type, 6);
		sViewsWithIds.put(R.id.rl_recommend, 7);
		sViewsWithIds.put(R.id.tv_recommended, 8);
		sViewsWithIds.put(R.id.et_employee_number, 9);
		sViewsWithIds.put(R.id.tv_shopname, 10);
		sViewsWithIds.put(R.id.et_storename, 11);
		sViewsWithIds.put(R.id.tv_storeimage, 12);
		sViewsWithIds.put(R.id.iv_storeimage, 13);
		sViewsWithIds.put(R.id.tv_businesslicense, 14);
		sViewsWithIds.put(R.id.iv_businesslicense, 15);
		sViewsWithIds.put(R.id.tv_businesslicense_number, 16);
		sViewsWithIds.put(R.id.et_businesslicense_number, 17);
		sViewsWithIds.put(R.id.tv_idcard, 18);
		sViewsWithIds.put(R.id.iv_idcard, 19);
		sViewsWithIds.put(R.id.iv_unidcard, 20);
		sViewsWithIds.put(R.id.tv_city, 21);
		sViewsWithIds.put(R.id.tv_cityinfo, 22);
		sViewsWithIds.put(R.id.tv_address, 23);
		sViewsWithIds.put(R.id.et_address, 24);
		sViewsWithIds.put(R.id.tv_phone, 25);
		sViewsWithIds.put(R.id.et_phone, 26);
		sViewsWithIds.put(R.id.tv_time, 27);
		sViewsWithIds.put(R.id.tv_businesshours, 28);
		sViewsWithIds.put(R.id.tv_describetheshops, 29);
		sViewsWithIds.put(R.id.et_describetheshops, 30);
		sViewsWithIds.put(R.id.tv_invoice, 31);
		sViewsWithIds.put(R.id.toggleButton, 32);
		sViewsWithIds.put(R.id.tv_hygieniclicense, 33);
		sViewsWithIds.put(R.id.iv_hygieniclicense, 34);
		sViewsWithIds.put(R.id.tv_wifiName, 35);
		sViewsWithIds.put(R.id.et_wifiName, 36);
		sViewsWithIds.put(R.id.tv_wifiPassword, 37);
		sViewsWithIds.put(R.id.et_wifiPassword, 38);
		sViewsWithIds.put(R.id.ll_btn_sumbit, 39);
	}

	public StoreInfoBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes,
				sViewsWithIds));
	}

	private StoreInfoBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments follow StoreInfoBindingBase's parameter order, not slot order. The first
		// EditText is slot 24 (et_address) and the Switch is slot 32 (toggleButton). Slot 39
		// (ll_btn_sumbit) is cast to TextView, so each layout view must be that type or a
		// subclass, or construction throws ClassCastException.
		super(bindingComponent, root, 1, (EditText) bindings[24],
				(EditText) bindings[17], (EditText) bindings[30],
				(EditText) bindings[9], (EditText) bindings[26],
				(EditText) bindings[11], (EditText) bindings[36],
				(EditText) bindings[38], (ImageView) bindings[15],
				(ImageView) bindings[34], (ImageView) bindings[19],
				(ImageView) bindings[13], (ImageView) bindings[20],
				(TextView) bindings[39], (RelativeLayout) bindings[7],
				(Switch) bindings[32], (TextView) bindings[23],
				(TextView) bindings[28], (TextView) bindings[14],
				(TextView) bindings[16], (TextView) bindings[5],
				(TextView) bindings[21], (TextView) bindings[22],
				(TextView) bindings[29], (TextView) bindings[2],
				(TextView) bindings[33], (TextView) bindings[18],
				(TextView) bindings[31], (TextView) bindings[6],
				(TextView) bindings[25], (TextView) bindings[8],
				(TextView) bindings[3], (TextView) bindings[10],
				(TextView) bindings[4], (TextView) bindings[12],
				(TextView) bindings[27], (TextView) bindings[35],
				(TextView) bindings[37], (ToolbarLayoutBinding) bindings[1]);

		this.mDirtyFlags = -1L;
		this.rootLayout = ((LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		// Tags the root view so the framework can find this binding from the view.
		setRootTag(root);
		// Marks everything dirty and schedules the first rebind, which also binds the toolbar.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		// The toolbar is its own binding, so it must be invalidated separately or it would keep
		// its old state.
		this.toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		
		// Checked after the lock is released, since the toolbar guards its flags with its own
		// lock.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Cleared before the toolbar rebind, so an invalidation that arrives during that
			// rebind sets the flag again and gets another pass.
			this.mDirtyFlags = 0L;
		}
		executeBindingsOn(this.toolbar);
	}
}
