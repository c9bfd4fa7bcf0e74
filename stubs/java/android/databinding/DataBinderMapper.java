// Stand-in for the data binding runtime's DataBinderMapper (the runtime AAR is not served).
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class of that layout. Each module has one; a module's
 * mapper lists the mappers of the modules it uses in collectDependencies().
 */
public abstract class DataBinderMapper {

    /** Returns the binding of layoutId for the inflated root view, or null for a layout it does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout with several root views (a merge). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
