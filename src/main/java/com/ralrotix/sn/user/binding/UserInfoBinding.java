/*
 * Data-binding class for a user profile layout with an included toolbar. mapBindings fills 18
 * slots: slot 0 is the root RelativeLayout, slot 1 is the included toolbar binding and slots 2 to
 * 17 are the rows and labels listed in sViewsWithIds. The constructor casts these slots and passes
 * them to UserInfoBindingBase in that class's parameter order. Rebinding only clears the local
 * dirty flag and rebinds the toolbar.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

public class UserInfoBinding extends UserInfoBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final RelativeLayout rootLayout;
	private long mDirtyFlags;

	static {
		// The 18 matches the count passed to mapBindings, one more than the highest id slot, 17.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(0, new String[] { "user_toolbar_layout" },
				new int[] { 1 }, new int[] { R.layout.user_toolbar_layout });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_rlayout_info, 2);
		sViewsWithIds.put(R.id.rl_iv_headimg, 3);
		sViewsWithIds.put(R.id.rl_tv_nick, 4);
		sViewsWithIds.put(R.id.rl_tv_name, 5);
		sViewsWithIds.put(R.id.rlay_authentication, 6);
		sViewsWithIds.put(R.id.tv_authentication, 7);
		sViewsWithIds.put(R.id.ibtn_authentication, 8);
		sViewsWithIds.put(R.id.rlay_sex, 9);
		sViewsWithIds.put(R.id.tv_sex, 10);
		sViewsWithIds.put(R.id.rlay_born, 11);
		sViewsWithIds.put(R.id.tv_birthday, 12);
		sViewsWithIds.put(R.id.rlay_phone, 13);
		sViewsWithIds.put(R.id.tv_phone, 14);
		sViewsWithIds.put(R.id.rlay_change, 15);
		sViewsWithIds.put(R.id.tv_changepsd, 16);
		sViewsWithIds.put(R.id.ll_btn_login, 17);
	}

	public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
				sIncludes, sViewsWithIds));
	}

	private UserInfoBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Parameter order, not slot order: the first ImageView is slot 8 (ibtn_authentication) and
		// the first TextView is slot 17 (ll_btn_login). A layout view of another type makes this
		// cast throw.
		super(bindingComponent, root, 1, (ImageView) bindings[8],
				(TextView) bindings[17], (ImageView) bindings[3],
				(RelativeLayout) bindings[2], (TextView) bindings[5],
				(TextView) bindings[4], (RelativeLayout) bindings[6],
				(RelativeLayout) bindings[11], (RelativeLayout) bindings[15],
				(RelativeLayout) bindings[13], (RelativeLayout) bindings[9],
				(TextView) bindings[7], (TextView) bindings[12],
				(TextView) bindings[16], (TextView) bindings[14],
				(TextView) bindings[10], (ToolbarLayoutBinding) bindings[1]);

		this.mDirtyFlags = -1L;
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		// The included toolbar keeps its own dirty flags, so it is invalidated explicitly along
		// with this binding.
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
		
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// The flag is reset under the lock before the toolbar rebinds, so a concurrent
			// invalidation is not lost.
			this.mDirtyFlags = 0L;
		}
		executeBindingsOn(this.toolbar);
	}
}
