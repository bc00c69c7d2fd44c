package androidx.databinding;

/**
 * The component interface that the data-binding build generates for the app; the app's layouts use
 * no binding adapter that needs an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
