/*
 * Delegate implementation whose constructor ignores its config, which may be null.
 */
package app.sdk;

final class NoOpImpl implements Delegate {
    NoOpImpl(AccessMarker config) {
    }
}
