package app.util;

/** Checks used by the generated *Factory and view-model key classes. */
public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** A provides method must not return null. */
    public static <T> T checkNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    /** The map key of a view model: its class name. */
    public static String keyFor(String viewModelClassName) {
        return checkNotNull(viewModelClassName);
    }
}
