// Stand-in for the Flutter embedding's FlutterEngine (io.flutter:flutter_embedding), which no registry here
// serves. Written for this project from its callers; not Flutter's code. There is no engine and no
// Dart: see MethodChannel for how calls travel in-process.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/** An engine without Dart: its messenger, its navigation channel and its plugins. */
public class FlutterEngine {

    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
    private final Plugins plugins = new Plugins();

    public FlutterEngine(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    private final class Plugins implements PluginRegistry {
        private final Map<Class<?>, FlutterPlugin> added = new LinkedHashMap<>();

        @Override
        public void add(FlutterPlugin plugin) {
            synchronized (added) {
                if (added.containsKey(plugin.getClass())) {
                    Log.w("FlutterEngine", plugin.getClass().getName() + " was already added to this engine");
                    return;
                }
                added.put(plugin.getClass(), plugin);
            }
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
                    applicationContext, FlutterEngine.this, dartExecutor));
        }
    }
}
