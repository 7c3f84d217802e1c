package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of the app is static, so it holds no
 * instance adapters.
 */
public interface DataBindingComponent {
}
