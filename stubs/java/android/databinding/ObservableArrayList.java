// Stand-in for the data binding runtime's ObservableArrayList (the runtime AAR is not served).
package android.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that tells its list callbacks about every change: items added, removed or
 * replaced, and the list cleared.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    /** Calls the callback method that fits the kind of change; arg holds start, count and, for a move, the target. */
    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender,
                        int type, int[] arg) {
                    switch (type) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, arg[0], arg[1]);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, arg[0], arg[1]);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, arg[0], arg[2], arg[1]);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, arg[0], arg[1]);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners;

    public ObservableArrayList() {
    }

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(NOTIFIER);
        }
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyAdd(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyAdd(oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            notifyAdd(index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRemove(0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T val = super.remove(index);
        notifyRemove(index, 1);
        return val;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public T set(int index, T object) {
        T val = super.set(index, object);
        notify(CHANGED, index, 1);
        return val;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemove(fromIndex, toIndex - fromIndex);
    }

    private void notifyAdd(int start, int count) {
        notify(INSERTED, start, count);
    }

    private void notifyRemove(int start, int count) {
        notify(REMOVED, start, count);
    }

    private void notify(int type, int start, int count) {
        if (mListeners != null) {
            mListeners.notifyCallbacks(this, type, new int[] {start, count, 0});
        }
    }
}
