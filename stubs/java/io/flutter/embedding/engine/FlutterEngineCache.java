// Stand-in for the Flutter embedding's FlutterEngineCache (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** Engines kept by id for the process, so an activity can take up one made earlier. */
public class FlutterEngineCache {

    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    /** Keeps the engine under the id; null removes the id. */
    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
