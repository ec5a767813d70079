/*
 * Resolves a component holder to a typed component. A Component is cast directly, a
 * HomeErrorMessage is unwrapped recursively, and anything else fails.
 */
package inject;

import components.Component;
import components.HomeErrorMessage;

public final class ComponentResolver {
    public static <T> T resolve(Object obj, Class<T> cls) {
        if (obj instanceof Component) {
            // cls.cast throws ClassCastException when the component is not an instance of cls.
            return cls.cast(obj);
        } else if (obj instanceof HomeErrorMessage) {
            return resolve(((HomeErrorMessage) obj).getComponent(), cls);
        } else {
            // A null obj reaches this branch, and obj.getClass() then throws NullPointerException.
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{obj.getClass(), Component.class, HomeErrorMessage.class}));
        }
    }
}
