/*
 * Hands out a shared volatile Delegate that starts as a NoOpImpl.
 */
package app.sdk;

public final class InstanceHolder {
    private static final Delegate NO_OP = new NoOpImpl(null);
    private static volatile Delegate instance = NO_OP;

    public static Delegate get() {
        return instance;
    }
}
