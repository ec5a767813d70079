// Stand-in for the Flutter embedding's PluginRegistry (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.embedding.engine.plugins;

/** The plugins of one engine. */
public interface PluginRegistry {

    /** Adds a plugin and attaches it to the engine; a plugin of a class already added is skipped. */
    void add(FlutterPlugin plugin);
}
