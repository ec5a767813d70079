/*
 * Carries the charged-event details and item list for CleverTap.
 */
package analytics.clevertap

data class CleverTapChargedEvent(
	val chargeDetails: HashMap<String, Any?>,
	val chargeItems: ArrayList<HashMap<String, Any?>>
)
