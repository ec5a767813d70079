// Stand-in for KotlinPreferences' PreferenceHolder (MarcinMoskala/PreferenceHolder), which no registry
// here serves. Written for this project from its callers (LegacyFeature reaches the companion as
// "Df.a_2.d", setContext as "e" and the serializer setter as "g"); not the library's code.
package com.marcinmoskala.kotlinpreferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of objects whose properties live in the app's default SharedPreferences, each under its
 * property name. Boolean, Int, Long, Float and String are stored as such; other types as the text
 * of [serializer]. Writing null removes the key. [setContext] (and [serializer], for other types)
 * must be set before any property is used, usually in Application.onCreate.
 */
abstract class PreferenceHolder {

    protected inline fun <reified T : Any> bindToPreferenceField(default: T): ReadWriteProperty<PreferenceHolder, T> =
        PreferenceField(object : TypeToken<T>() {}.type, default)

    protected inline fun <reified T : Any> bindToPreferenceFieldNullable(): ReadWriteProperty<PreferenceHolder, T?> =
        NullablePreferenceField(object : TypeToken<T>() {}.type)

    @PublishedApi
    internal class PreferenceField<T : Any>(
        private val type: Type,
        private val default: T,
    ) : ReadWriteProperty<PreferenceHolder, T> {
        override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T =
            read(type, property.name) ?: default

        override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
            write(type, property.name, value)
        }
    }

    @PublishedApi
    internal class NullablePreferenceField<T : Any>(
        private val type: Type,
    ) : ReadWriteProperty<PreferenceHolder, T?> {
        override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T? = read(type, property.name)

        override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T?) {
            write(type, property.name, value)
        }
    }

    companion object {
        private var preferences: SharedPreferences? = null

        /** Turns values of types other than Boolean, Int, Long, Float and String into text. */
        var serializer: Serializer? = null

        fun setContext(context: Context) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext ?: context)
        }

        private fun prefs(): SharedPreferences = preferences
            ?: throw IllegalStateException("PreferenceHolder.setContext(context) was not called")

        private fun requireSerializer(): Serializer = serializer
            ?: throw IllegalStateException("PreferenceHolder.serializer is needed for this type and was not set")

        @Suppress("UNCHECKED_CAST")
        private fun <T> read(type: Type, key: String): T? {
            val prefs = prefs()
            if (!prefs.contains(key)) return null
            return when (type) {
                java.lang.Boolean::class.java -> prefs.getBoolean(key, false)
                java.lang.Integer::class.java -> prefs.getInt(key, 0)
                java.lang.Long::class.java -> prefs.getLong(key, 0L)
                java.lang.Float::class.java -> prefs.getFloat(key, 0f)
                String::class.java -> prefs.getString(key, null)
                else -> prefs.getString(key, null)?.let { requireSerializer().deserialize(it, type) }
            } as T?
        }

        private fun write(type: Type, key: String, value: Any?) {
            val editor = prefs().edit()
            when {
                value == null -> editor.remove(key)
                type == java.lang.Boolean::class.java -> editor.putBoolean(key, value as Boolean)
                type == java.lang.Integer::class.java -> editor.putInt(key, value as Int)
                type == java.lang.Long::class.java -> editor.putLong(key, value as Long)
                type == java.lang.Float::class.java -> editor.putFloat(key, value as Float)
                type == String::class.java -> editor.putString(key, value as String)
                else -> editor.putString(key, requireSerializer().serialize(value))
            }
            editor.apply()
        }
    }
}
