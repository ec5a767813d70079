/*
 * Passes one batch notification on to every added listener, in the order the listeners were added.
 */
package analytics.batch

import org.json.JSONArray

class CompositeBatchListener : BatchListener {
    private val listeners = mutableListOf<BatchListener>()

    override fun onBatchSent(batch: JSONArray, success: Boolean) {
        listeners.forEach { it.onBatchSent(batch, success) }
    }

    fun addListener(listener: BatchListener) {
        listeners.add(listener)
    }
}
