/*
 * Serializable model with one optional origin string; @Keep stops code shrinking from removing it.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BriveVel(
    val origin: String? = null,
)
