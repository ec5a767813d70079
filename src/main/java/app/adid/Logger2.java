/*
 * Keeps one volatile log sink shared across threads, starting as NoOpLogSink.
 */
package app.adid;

public final class Logger2 {
    private static volatile LogSink logSink = new NoOpLogSink();

    public static void reset() {
    }

    public static void setLevel(int level) {
    }
}
