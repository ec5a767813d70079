/*
 * Turns campaign deep links into a company-list screen opened on top of the main screen. handle
 * checks the host and the last path segment. companyListIntent then reads the origin and title
 * from the query and calls parseFilters, which turns the remaining query keys into a
 * FilterNewHome. The filter object, the full URI, the origin and the title reach
 * CompanyListActivity as bundle extras. If a check fails, or the link has no title, handle returns
 * false and starts nothing.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.constants.PaymentMethods
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.companyList.CompanyListActivity
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class CampaignDeepLinkHandler(
    private val mainScreenLauncher: MainScreenLauncher
) : DeepLinkHandler {

    /**
     * Each known key, under any of its aliases, fills one part of the filter. Unknown keys are
     * ignored, and a null URI gives an empty filter.
     */
    private fun parseFilters(data: Uri?): FilterNewHome {
        val filters = FilterNewHome()
        data?.run {
            queryParameterNames?.forEach { param ->
                when (param) {
                    "verticais", "type" -> {
                        // When a key repeats, only its first value is read.
                        filters.selectedCategory = getQueryParameters(param)[0]
                    }
                    "cooking", "cozinha", "categories" -> {
                        // Each comma-separated value becomes one entry, so cozinha=pizza,sushi
                        // adds two categories. If the categories list is null, nothing is added.
                        getQueryParameters(param)[0].split(",").forEach { f ->
                            filters.categories?.add(CategoryResponse(null, f))
                        }
                    }
                    "badges", "destaques" -> {
                        getQueryParameters(param)[0].split(",").forEach { f ->
                            filters.badges?.add(CompanyBadgeResponse(null, f))
                        }
                    }
                    "payment_methods", "pagamento" -> {
                        val methods = getQueryParameters(param)[0].split(",")
                        filters.paymentMethods.delivery = arrayListOf()
                        filters.paymentMethods.online = arrayListOf()

                        // A method whose uppercase form is in PaymentMethods.methods goes to the
                        // online list and any other method goes to delivery. The stored value
                        // keeps its original casing.
                        methods.forEach { method ->
                            if (PaymentMethods.methods.contains(method.uppercase())) {
                                filters.paymentMethods.online?.add(PaymentMethodNewFilterResponse(method, null))
                            } else {
                                filters.paymentMethods.delivery?.add(PaymentMethodNewFilterResponse(method, null))
                            }
                        }
                    }
                    "name" -> {
                        if (host == "badges") {
                            getQueryParameters(param)[0].split(",").forEach { f ->
                                filters.badges?.add(CompanyBadgeResponse(null, f))
                            }
                        }
                    }
                }
            }
        }
        return filters
    }

    /**
     * The origin defaults to deep_link, and the title falls back from name to title. For example,
     * ?title=Promo gives origin deep_link and title Promo. With neither parameter present the
     * result is null.
     */
    private fun companyListIntent(context: Context, uri: Uri): Intent? =
        with(( uri.getQueryParameter("origin") ?: "deep_link" ) to ( uri.getQueryParameter("name") ?: uri.getQueryParameter("title") ) ) {
            val (origin, name) = this

            if (name == null) {
                return@with null
            }

            val filters = parseFilters(uri)
            val campaignIntent = Intent(context, CompanyListActivity::class.java)

            val bundle = Bundle()
            bundle.putString("url", uri.toString())
            bundle.putString("origin", origin)
            bundle.putSerializable("FILTERS", filters)
            bundle.putString("title", name)

            campaignIntent.putExtras(bundle)
            campaignIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            campaignIntent
        }

    companion object {}

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        if(uri.host != "campaigns")
            return false

        // Only paths ending in products or companies pass, so /summer/products is accepted while
        // /summer/products/1 is not.
        val validProducts = listOf("products", "companies").contains(uri.pathSegments.lastOrNull())

        if(!validProducts) return false

        val intent = companyListIntent(context, uri) ?: return false

        // The main screen comes first so that it sits below the company list in the started stack.
        val intents = arrayOf(
            mainScreenLauncher.createIntent(context),
            intent
        )

        context.startActivities(intents)
        return true
    }
}
