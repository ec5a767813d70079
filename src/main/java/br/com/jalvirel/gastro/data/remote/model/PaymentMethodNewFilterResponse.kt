package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import json.JsonField

class PaymentMethodNewFilterResponse(
    @JsonField("name") val name: String? = null,
    @JsonField("cards") private val cards: List<Any>? = null
) : Serializable {

    /**
     * Returns the name alone, or an empty string when it is null.
     */
    override fun toString(): String {
        return name.orEmpty()
    }
}
