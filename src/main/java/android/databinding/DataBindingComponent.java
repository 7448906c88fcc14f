package android.databinding;

/**
 * The binding component the data-binding compiler generates. The app's layouts use no binding
 * adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
