/*
 * The LogSink that Logger2 installs when it is first loaded.
 */
package app.adid;

final class NoOpLogSink implements LogSink {
    public NoOpLogSink() {
    }
}
