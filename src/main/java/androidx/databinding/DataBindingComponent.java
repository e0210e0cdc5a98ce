package androidx.databinding;

/**
 * The application's binding component. No binding adapter of the app is an instance method, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
