/*
 * Maps the face screen's views into public fields from an eight-slot array built by mapBindings.
 * Slot 1 holds the included toolbar's binding, and slots 2 to 7 hold the face list, the face
 * panel, the head image, the state text, the face image and the submit view. The private
 * constructor casts each slot, registers the toolbar as a child and calls invalidateAll to start
 * dirty and request a rebind. executeBindings clears the flag and only runs the toolbar's
 * bindings.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrotix.lotlibrary.R;

/**
 * Binds lot_activity_face: the face list, the face shown and its state, the button below.
 */
public class FaceActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count given to mapBindings and the indexes 0 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"lot_toolbar_layout"}, new int[]{1}, new int[]{R.layout.lot_toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_faces, 2);
        sViewsWithIds.put(R.id.ll_faces, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_face_state, 5);
        sViewsWithIds.put(R.id.iv_face, 6);
        // The view with id ll_btn_sumbit goes to slot 7, which is cast to TextView. The view under
        // that id must be a TextView, or the cast in the constructor throws.
        sViewsWithIds.put(R.id.ll_btn_sumbit, 7);
    }

    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;
    /**
     * Filled from slot 3, the view with id ll_faces.
     */
    public final LinearLayout layoutFaces;
    public final ImageView ivHead;
    public final TextView tvFaceState;
    public final ImageView ivFace;
    public final TextView llBtnSumbit;

    private final LinearLayout mRoot;
    /**
     * -1 starts the binding out dirty, until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public FaceActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FaceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.recyclerView = (RecyclerView) bindings[2];
        this.layoutFaces = (LinearLayout) bindings[3];
        this.ivHead = (ImageView) bindings[4];
        this.tvFaceState = (TextView) bindings[5];
        this.ivFace = (ImageView) bindings[6];
        // This cast to TextView must match the view type declared for this id in the layout.
        this.llBtnSumbit = (TextView) bindings[7];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the toolbar as dirty too, so a single rebind request covers both bindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock before the toolbar's bindings run.
        executeBindingsOn(toolbarLayout);
    }
}
