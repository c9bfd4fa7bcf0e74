/*
 * Data-binding class for a single screen layout with an included toolbar. It maps seven view slots
 * from the inflated root and passes them to AbstractFeedbackBinding. The static tables tell
 * mapBindings that slot 0 is the root, slot 1 is the included user_toolbar_layout and slots 2 to 6
 * are views found by id. executeBindings sets nothing on these views itself: it only clears the
 * dirty flag and rebinds the toolbar, and pending work counts both this object's flag and the
 * toolbar's.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

public class NickBinding extends AbstractFeedbackBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final RelativeLayout rootLayout;
	private long mDirtyFlags;

	static {
		// The size 7 matches the slot count given to mapBindings in the constructor, one more than
		// the highest slot index, 6.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0, new String[] { "user_toolbar_layout" },
				new int[] { 1 }, new int[] { R.layout.user_toolbar_layout });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_flayout_nick, 2);
		sViewsWithIds.put(R.id.fl_et_nick, 3);
		sViewsWithIds.put(R.id.fl_iv_delect, 4);
		sViewsWithIds.put(R.id.rl_tv_hint, 5);
		sViewsWithIds.put(R.id.ll_btn_register, 6);
	}

	public NickBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
				sViewsWithIds));
	}

	private NickBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Arguments follow the base class's parameter order, not slot order. Slot 3 (fl_et_nick)
		// comes first as the EditText, and the casts fail at construction if the layout's view
		// types differ.
		super(bindingComponent, root, 1, (EditText) bindings[3],
				(ImageView) bindings[4], (Button) bindings[6],
				(FrameLayout) bindings[2], (TextView) bindings[5],
				(ToolbarLayoutBinding) bindings[1]);

		this.mDirtyFlags = -1L;
		this.rootLayout = ((RelativeLayout) bindings[0]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The flag is set under this object's lock, the same lock executeBindings uses to read and
		// clear it.
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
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
		
		// The toolbar is a separate binding with its own flags, so its pending work is checked
		// outside the lock.
		if (this.toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		executeBindingsOn(this.toolbar);
	}
}
