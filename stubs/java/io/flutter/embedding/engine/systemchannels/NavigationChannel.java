// Stand-in for the Flutter embedding's NavigationChannel (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/** Tells the Dart side which route to show, as "pushRoute" calls on the "flutter/navigation" channel. */
public class NavigationChannel {

    private final MethodChannel channel;

    public NavigationChannel(DartExecutor dartExecutor) {
        this.channel = new MethodChannel(dartExecutor, "flutter/navigation");
    }

    public void pushRoute(String route) {
        channel.invokeMethod("pushRoute", route, null);
    }
}
