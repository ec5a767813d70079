/*
 * Contract for one stored UTM pair, where origin is required and campaign may be null.
 */
package app.attribution

interface UtmStorage {
    fun getCampaign(): String?
    fun setUtm(utm: Utm)
    fun getUtm(): Utm?

    fun getOrigin(): String?

    data class Utm(
        val origin: String,
        val campaign: String? = null
    )
}
