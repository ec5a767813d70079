/*
 * Groups payment method filter options parsed by Gson into delivery and online lists; either list
 * stays null when its key is absent.
 */
package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class PaymentsMethodsNewFiltersResponse(
    @SerializedName("delivery") var delivery: ArrayList<PaymentMethodNewFilterResponse>? = null,
    @SerializedName("online") var online: ArrayList<PaymentMethodNewFilterResponse>? = null
) : Serializable
