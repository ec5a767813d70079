/*
 * Holds two lookup tables: an allow-list that trims purchase parameters for checkout logging, and
 * a label map for user property names.
 */
package app.analytics.firebase

object FirebaseParams {

    private val allowedParamKeys = setOf(
        "transaction_id",
        "value",
        "currency",
        "items"
    )

    private val parameterLabels = mapOf(
        "user_age" to "Age"
    )

    fun checkoutFirebaseParams(purchase: FirebasePurchaseEvent): Map<String, Any> {
        return purchase.params.filterKeys { it in allowedParamKeys }
    }

    /**
     * Names without a label pass through unchanged.
     */
    fun firebasefy(name: String): String = parameterLabels[name] ?: name
}
