// Stand-in for the Flutter embedding's DartExecutor (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

/** The engine's messenger, and what would run the Dart entrypoint (here nothing runs). */
public class DartExecutor implements BinaryMessenger {

    private static final String TAG = "DartExecutor";

    private boolean isApplicationRunning;

    /** Made by FlutterEngine. */
    public DartExecutor() {
    }

    /** Marks the entrypoint started; a second call is ignored, as in Flutter. No Dart code runs. */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (isApplicationRunning) {
            Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }
        isApplicationRunning = true;
        Log.i(TAG, "Dart entrypoint " + dartEntrypoint + " marked started (no Dart in this build)");
    }

    /** Which Dart function of which bundle to run. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** main() of the app's bundled Flutter assets. */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return pathToBundle + ":" + dartEntrypointFunctionName;
        }
    }
}
