/*
 * Holds a log tag, a version name and a default-enabled flag of false.
 */
package perf.init;

public final class PerfConstants {

    public static final String LOG_TAG = "FIREPERF";
    public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
    public static final String VERSION_NAME = "21.0.1";
}
