// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.plugin.common;

/**
 * What channels talk through. In the stand-in it only names the place a channel belongs to: two
 * MethodChannels of one name on one messenger reach the same handler.
 */
public interface BinaryMessenger {
}
