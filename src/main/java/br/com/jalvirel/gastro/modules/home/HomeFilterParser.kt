/*
 * Turns a deep-link Uri's query string into a fresh FilterNewHome by walking each parameter name
 * once and filling the selected category, categories, payment methods and badges. Several aliases
 * feed the same field, and each comma-separated value becomes its own entry. A null Uri or unknown
 * keys leave the defaults as they are.
 */
package br.com.jalvirel.gastro.modules.home

import android.net.Uri
import app.common.util.capitalizeFirst
import app.constants.PaymentMethods
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import br.com.jalvirel.gastro.models.FilterNewHome

object HomeFilterParser {
    @JvmStatic
    fun parse(data: Uri?): FilterNewHome {
        return FilterNewHome().apply {
            if (data != null) {
                // Names come in the Uri's order and each is seen once; for a repeated key only its
                // first value is read, through index 0.
                for (key in data.queryParameterNames.orEmpty()) {
                    when (key) {
                        "verticais", "type" -> selectedCategory = data.getQueryParameters(key)[0]
                        "cozinha", "cooking", "categories" -> {
                            data.getQueryParameters(key)[0].split(",").forEach {
                                // Categories get only the name from the query, and nothing is
                                // added if categories is null.
                                categories?.add(CategoryResponse(null, it))
                            }
                        }
                        "pagamento", "payment_methods" -> {
                            data.getQueryParameters(key)[0].split(",").let { methods ->
                                paymentMethods.online = arrayListOf()
                                paymentMethods.delivery = arrayListOf()
                                methods.forEach {
                                    // The check ignores case: a value whose uppercase form is in
                                    // PaymentMethods.methods goes to delivery, and any other value
                                    // goes to online, both passed through capitalizeFirst; e.g. if
                                    // only "X" is listed, "x,y" puts x in delivery and y in
                                    // online.
                                    if (PaymentMethods.methods.contains(it.uppercase())) {
                                        paymentMethods.delivery?.add(
                                            PaymentMethodNewFilterResponse(it.capitalizeFirst(), null)
                                        )
                                    } else {
                                        paymentMethods.online?.add(
                                            PaymentMethodNewFilterResponse(it.capitalizeFirst(), null)
                                        )
                                    }
                                }
                            }
                        }
                        "destaques", "badges" -> {
                            data.getQueryParameters(key)[0].split(",").forEach {
                                badges?.add(
                                    CompanyBadgeResponse(
                                        null,
                                        it
                                    )
                                )
                            }
                        }
                        "name" -> {
                            // A plain name parameter counts as badges only when the Uri host is
                            // badges, and those entries are added after any already taken from the
                            // destaques or badges keys.
                            if (data.host == "badges") {
                                data.getQueryParameters(key)[0].split(",").forEach {
                                    badges?.add(
                                        CompanyBadgeResponse(
                                            null,
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
