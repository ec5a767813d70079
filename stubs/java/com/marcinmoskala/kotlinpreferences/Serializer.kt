// Stand-in for KotlinPreferences' Serializer (MarcinMoskala/PreferenceHolder), which no registry here
// serves. Written for this project from its callers (app/legacy/GsonJsonConverter implements it
// under the name json.JsonConverter); not the library's code.
package com.marcinmoskala.kotlinpreferences

import java.lang.reflect.Type

/** Turns the values of non-primitive preference properties into text and back. */
interface Serializer {

    fun serialize(toSerialize: Any?): String?

    fun deserialize(serialized: String?, type: Type): Any?
}
