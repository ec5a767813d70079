/*
 * Holds optional string values decoded from JSON by kotlinx.serialization, with most properties
 * bound by @SerialName to a key other than their own name. Every property defaults to null, so a
 * missing key leaves it null instead of failing decoding.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from the SerialName values, so changing one stops that property from reading
 * existing input.
 */
@Keep
@Serializable
data class HomeStart(
    val range: String? = null,
    val sort: String? = null,
    @SerialName("type")
    val companyType: String? = null,
    @SerialName("verticais")
    val companyType2: String? = null,
    @SerialName("cozinha")
    val categories: String? = null,
    @SerialName("cooking")
    val categories2: String? = null,
    @SerialName("categories")
    val categories3: String? = null,
    @SerialName("pagamento")
    val paymentMethods: String? = null,
    @SerialName("payment_methods")
    val paymentMethods2: String? = null,
    @SerialName("entrega")
    val deliveryMethod: String? = null,
    @SerialName("delivery_method")
    val deliveryMethod2: String? = null,
    @SerialName("destaques")
    val badges: String? = null,
    @SerialName("badges")
    val badges2: String? = null,
)
