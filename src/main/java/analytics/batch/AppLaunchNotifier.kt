/*
 * Runs every registered callback when a successfully sent batch holds at least one "App Launched"
 * event.
 */
package analytics.batch

import org.json.JSONArray

class AppLaunchNotifier : BatchListener {
    private val listeners = mutableListOf<() -> Unit>()

    override fun onBatchSent(batch: JSONArray, success: Boolean) {
        val wasSuccess = (0 until batch.length()).any {
            batch.getJSONObject(it).optString("evtName") == "App Launched" && success
        }

        if (wasSuccess) {
            // Runs once per batch, however many launch events match.
            listeners.forEach(Function0<Unit>::invoke)
        }
    }

    fun addLaunchListener(listener: () -> Unit) {
        listeners.add(listener)
    }
}
