// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant, the class Flutter's tooling writes into
// an app from the plugins of its Dart module; that module is not part of this project. Written for
// this project; not Flutter's code.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import flutter.platform.EcommercePlatformPlugin;

/** Adds the Android side of the Dart module's plugins to an engine. */
public final class GeneratedPluginRegistrant {

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new EcommercePlatformPlugin());
    }
}
