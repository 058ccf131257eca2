package android.databinding;

/**
 * The component the binding classes are created with. The app has no instance binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
