package app.motion;

/**
 * Static helpers for {@link MotionSource}.
 */
public final class MotionHelper {

    /**
     * Evaluates {@code with} at the duration it reports for the same arguments.
     *
     * @param with The source to evaluate.
     * @param start The first argument passed to the source.
     * @param end The second argument passed to the source.
     * @param value The third argument passed to the source.
     */
    public static float interpolate(MotionSource with, float start, float end, float value) {
        // The duration is computed from the same three arguments first, so the source is sampled
        // at exactly the duration it reports and callers pass no separate time.
        return with.valueAt(with.durationOf(start, end, value), start, end, value);
    }

    /**
     * Returns the solver that {@code from} creates for the given key.
     *
     * @param from The source that creates the solver.
     * @param as The key passed to the source.
     */
    public static MotionSolver wrapValue(MotionSource from, MotionKey as) {
        // Pure delegation: the key reaches toSolver unchanged.
        return from.toSolver(as);
    }

    /**
     * Creates a {@link MotionResult} around the {@code primary} parameter.
     *
     * @param primary The value to be wrapped.
     * @param guidelineHorizontal ignored.
     */
    public static MotionResult createWrapper(MotionSource primary, MotionKey guidelineHorizontal) {
        // The key argument is never read; only the source is stored in the result.
        return new MotionResult<>(primary);
    }

}
