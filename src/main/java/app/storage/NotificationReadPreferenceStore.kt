/*
 * Keeps the read notifications as one JSON array string under a single key of a private
 * SharedPreferences file. save replaces the whole list on each call, and load parses it back.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder

class NotificationReadPreferenceStore(
    context: Context
) : NotificationReadRepository {

    companion object

    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences(
        "notification_shared_preferences", Context.MODE_PRIVATE
    )

    override fun save(notificationRead: List<String>): Boolean {
        val json = GsonBuilder().create().toJson(notificationRead.toTypedArray())
        val editor = preferences.edit()
        editor.putString("notification_read", json)
        return editor.commit()
    }

    override fun load(): List<String> {
        val gson = GsonBuilder().create()
        val cache = preferences.getString("notification_read", "")

        // A missing key falls back to the empty default, so a fresh store loads an empty list;
        // malformed JSON makes Gson throw instead.
        return if (cache.isNullOrEmpty())
            emptyList()
        else
            gson.fromJson(cache, Array<String>::class.java).toList()
    }
}
