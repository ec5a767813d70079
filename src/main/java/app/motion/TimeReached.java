package app.motion;

/**
 * Determines if the specific time has passed.
 */
public final class TimeReached {

    /**
     * Returns whether {@code side} is at or past the end time of {@code timeSource}.
     *
     * @param timeSource The source providing the end time.
     * @param side The time to check.
     */
    public static boolean isPast(TimeSource timeSource, long side) {
        // Inclusive: a time equal to the end time already counts as past.
        return side >= timeSource.endTime();
    }

}
