/*
 * Turns a floating-action-button event into analytics parameters under the key action_name.
 */
package app.analytics.floatingbutton;

import java.util.Map;

import app.common.util.MapExtensionsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ActionAnalytics {
    public static Map<String, Object> toParams(FloatingActionButtonEvent event) {
        // removeNullValues drops the entry when the action name is null, so the map can be empty.
        return MapExtensionsKt.removeNullValues(MapsKt.mapOf(TuplesKt.to("action_name", event.getActionName())));
    }
}
