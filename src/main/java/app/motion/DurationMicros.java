package app.motion;

/**
 * Total time of a {@link DurationSource}.
 */
public final class DurationMicros {

    /**
     * Returns the sum of the source's delay and duration multiplied by 1,000,000.
     *
     * @param timeSource The source providing the delay and duration.
     * @param duration not used.
     * @param time not used.
     * @param other not used.
     */
    public static long totalMicros(DurationSource timeSource, MotionVector duration, MotionVector time, MotionVector other) {
        // Delay and duration are summed before scaling, e.g. delay 1 and duration 2 give
        // 3,000,000. The vector arguments are never read.
        return (timeSource.delay() + timeSource.duration()) * 1000000L;
    }

}
