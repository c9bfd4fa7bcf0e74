// Stand-in for the data binding runtime's ViewDataBinding (the runtime AAR is not served).
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of every binding class: holds the root view of an inflated layout, finds the views a
 * binding needs (mapBindings) and runs the binding's executeBindings when it has pending work.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> its binding (what setRootTag stores and getBinding reads). */
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS =
            Collections.synchronizedMap(new WeakHashMap<View, ViewDataBinding>());

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final int mLocalFieldCount;

    /** The binding whose layout includes this one; it runs this binding's pending work. */
    private ViewDataBinding mContainingBinding;

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindRequested;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldCount = localFieldCount;
    }

    /** Marks everything dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** True while some binding expression still has to be run. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty values into the views. */
    protected abstract void executeBindings();

    /** The outermost view of the layout this binding belongs to. */
    public View getRoot() {
        return mRoot;
    }

    /** Stores this binding on its root view so that DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    /** Makes this binding the container of an included binding, so it runs the included one's work. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Asks for the pending bindings to run. The work belongs to the outermost binding; on the main
     * thread it runs at once, from another thread it is posted to the main thread.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindingsInternal();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /** Runs the pending bindings now (through the outermost binding). Main thread only. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Runs the pending bindings of an included binding from its container's executeBindings. */
    protected static boolean executeBindingsOn(ViewDataBinding other) {
        return other.executeBindingsInternal();
    }

    /**
     * Runs executeBindings while there is pending work. A rebind asked for while running is done
     * right after, in the same call, instead of recursing.
     */
    private boolean executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            mRebindRequested = true;
            return false;
        }
        boolean executed = false;
        mIsExecutingPendingBindings = true;
        try {
            do {
                mRebindRequested = false;
                if (!hasPendingBindings()) {
                    break;
                }
                executeBindings();
                executed = true;
            } while (mRebindRequested);
        } finally {
            mIsExecutingPendingBindings = false;
        }
        return executed;
    }

    /** The binding stored on a root view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        return view == null ? null : ROOT_BINDINGS.get(view);
    }

    /**
     * Finds the views of an inflated layout and returns them by slot: the root tagged
     * "layout/<name>_0" goes to slot 0, a view tagged "binding_N" to slot N, a view whose id is in
     * viewsWithIds to that slot, and a listed include (a direct child of its parent slot's view,
     * whose root is tagged "layout/<included>_0") to its slot as the included layout's binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound by another binding (an include handled elsewhere).
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean tagged = false;
        int slot = -1;
        if (tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            tagged = true;
            if (isRoot) {
                slot = parseIndex(tag, tag.lastIndexOf('_') + 1);
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            tagged = true;
            slot = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (slot >= 0) {
            if (slot >= bindings.length) {
                throw new IllegalStateException("Tag " + tag + " names slot " + slot
                        + " but the binding has " + bindings.length + " slots");
            }
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (!tagged && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int parentIndex = includes == null ? -1 : slot;
        String[] includedLayouts = null;
        if (parentIndex >= 0 && parentIndex < includes.layouts.length) {
            includedLayouts = includes.layouts[parentIndex];
        }
        int count = viewGroup.getChildCount();
        int minInclude = 0;
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (includedLayouts != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                String layoutName = includedLayoutName(childTag);
                if (layoutName != null) {
                    int includeIndex = findInclude(includedLayouts, layoutName, minInclude);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[parentIndex][includeIndex];
                        int layoutId = includes.layoutIds[parentIndex][includeIndex];
                        if (bindings[index] == null) {
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** "layout/<name>_0" -> name; null for any other tag. */
    private static String includedLayoutName(String tag) {
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return null;
        }
        return tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
    }

    private static int findInclude(String[] layouts, String name, int start) {
        for (int i = start; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        // Includes of the same layout are matched in order; fall back to any match.
        for (int i = 0; i < start && i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The decimal number from start to the end of the tag, or -1 if it is not one. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * For each view slot that holds includes: the included layouts' names, the slots their
     * bindings go to and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
