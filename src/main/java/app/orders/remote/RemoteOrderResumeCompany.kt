/*
 * Maps a company name from JSON; the name may be absent.
 */
package app.orders.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemoteOrderResumeCompany(
	val name: String? = null
)
