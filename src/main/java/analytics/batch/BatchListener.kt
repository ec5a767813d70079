/*
 * Callback contract that receives each sent event batch and whether sending succeeded.
 */
package analytics.batch

import org.json.JSONArray

interface BatchListener {
    fun onBatchSent(batch: JSONArray, success: Boolean)
}
