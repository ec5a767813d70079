package app.motion;

/** Static helper for {@link MotionSolver}. */
public final class ValueCombiner {

    /**
     * Evaluates {@code solver} at the total duration it reports for the same three vectors.
     *
     * @param solver The solver to evaluate.
     * @param guidelineVertical The first vector passed to the solver.
     * @param guidelineHorizontal The second vector passed to the solver.
     * @param assistContent The third vector passed to the solver.
     */
    public static MotionVector combine(MotionSolver solver, MotionVector guidelineVertical, MotionVector guidelineHorizontal, MotionVector assistContent) {
        // The same three vectors go to both calls in the same order, so the solver is sampled at
        // the total duration it derives from those vectors.
        return solver.vectorAt(solver.totalDuration(guidelineVertical, guidelineHorizontal, assistContent), guidelineVertical, guidelineHorizontal, assistContent);
    }

}
