package app.motion;

/**
 * Always returns a negative result for any given Condition.
 */
public final class FalseCheck {

    /**
     * Returns a {@code false} value regardless of the input.
     *
     * @param condition not used.
     */
    public static boolean never(Condition condition) {
        // Constant result; the condition is never read, so any argument, null included, gives
        // false.
        return false;
    }

}
