package androidx.databinding;

/**
 * The binding component that DataBindingUtil hands to every binding. The data-binding compiler
 * generates it with a getter for each binding-adapter class; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
