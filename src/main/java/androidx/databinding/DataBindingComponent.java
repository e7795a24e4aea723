package androidx.databinding;

/**
 * The app's binding component, generated per app by data binding. No layout calls an instance
 * binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
