// Part of the stand-in for Firebase Remote Config (see FirebaseRemoteConfig); not Google's code.
package com.google.firebase.remoteconfig;

import java.util.Locale;

/**
 * A value held as text, as the service hands it out. A key that is neither active nor a default
 * has no text at all: it reads as "", false and 0.
 */
final class ConfigValue implements FirebaseRemoteConfigValue {

    private final String value;

    ConfigValue(String value) {
        this.value = value;
    }

    @Override
    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        String word = value.trim().toLowerCase(Locale.ROOT);
        switch (word) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "": case "0": case "false": case "f": case "no": case "n": case "off":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }
    }

    @Override
    public long asLong() {
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    @Override
    public String asString() {
        return value == null ? "" : value;
    }
}
