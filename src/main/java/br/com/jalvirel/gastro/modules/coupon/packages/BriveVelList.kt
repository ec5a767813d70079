/*
 * Serializable data holding one optional origin string that defaults to null.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BriveVelList(
    val origin: String? = null,
)
