package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import json.JsonField

/**
 * Both lists default to null, so callers must handle their absence.
 */
class PaymentsMethodsNewFiltersResponse(
    @JsonField("delivery") var delivery: ArrayList<PaymentMethodNewFilterResponse>? = null,
    @JsonField("online") var online: ArrayList<PaymentMethodNewFilterResponse>? = null
) : Serializable
