// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (com.google.firebase:firebase-config),
// which no registry here serves. Written for this project from its callers; not Google's code.
package com.google.firebase.remoteconfig;

/** One config value, converted on demand. Only the conversions the app calls are declared. */
public interface FirebaseRemoteConfigValue {

    /** The value as a boolean; throws IllegalArgumentException when it is no boolean word. */
    boolean asBoolean() throws IllegalArgumentException;

    /** The value as a long; throws IllegalArgumentException when it is no whole number. */
    long asLong() throws IllegalArgumentException;

    /** The value as text. */
    String asString();
}
