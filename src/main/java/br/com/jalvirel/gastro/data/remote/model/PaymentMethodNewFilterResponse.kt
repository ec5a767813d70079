/*
 * Holds one payment method filter option parsed by Gson: a name plus an untyped card list,
 * printing as its name or an empty string.
 */
package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class PaymentMethodNewFilterResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("cards") private val cards: List<Any>? = null
) : Serializable {

    override fun toString(): String {
        return name.orEmpty()
    }
}
