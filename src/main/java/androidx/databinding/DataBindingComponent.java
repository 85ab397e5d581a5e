package androidx.databinding;

/**
 * The app's binding component (the Android Gradle plugin generates it; this build has no plugin).
 * The app declares no static binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
