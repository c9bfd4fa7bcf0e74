// Stand-in for the data binding runtime's DataBindingComponent (the runtime AAR is not served).
package android.databinding;

/**
 * Carries the binding adapters an app supplies per binding. Here it is only a type that the
 * bindings pass along.
 */
public interface DataBindingComponent {
}
