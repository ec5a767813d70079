/*
 * Describes the remote JSON shape; missing keys decode to empty strings or a null terms URL.
 */
package app.coupon.packages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteBriveVelScreenConfig(
    val title: String = "",
    val subtitle: String = "",
    @SerialName("terms_and_conditions_url")
    val termsAndConditionsUrl: String? = null
)
