/*
 * Turns a ValidationEvent into a parameter map with an "origin" entry holding the origin's string
 * form and an entry keyed by the origin field's name holding the formatted value. Entries whose
 * value is null are removed, so an event without a value yields only "origin".
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.common.util.MapExtensionsKt;

public final class ValidateSmsFieldParams {

    /**
     * Always returns null and never reads its argument.
     */
    public static String defaultFieldValue(ValidationEvent validationEvent) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> toFieldParams(ValidationEvent validationEvent) {
        Pair pair = TuplesKt.to(
                "origin",
                validationEvent.getOrigin().toString()
        );
        String name = validationEvent.getOrigin().getField().getName();
        String value = validationEvent.getValue();
        // With a null value, the field entry maps to null and removeNullValues drops it. If the
        // field's name were "origin", mapOf would keep the later pair, replacing the origin entry.
        return (Map<String, Object>) MapExtensionsKt.removeNullValues(MapsKt.mapOf(
                pair,
                TuplesKt.to(
                        name,
                        value != null ? validationEvent.getOrigin().getField().formatValue(value) : null
                )
        ));
    }

}
