/*
 * Fetches settings and passes a JSON result or a failure message to suspending callbacks.
 */
package app.sessions

import org.json.JSONObject

internal interface SettingsFetcher {
    suspend fun fetchSettings(headerOptions: Map<String, String>, onSuccess: suspend (JSONObject) -> Unit,onFailure: suspend (String) -> Unit)
}
