/*
 * Builds the "home_loaded" analytics event from the loaded home configuration, the page and store
 * counts, and the active filters. Headers, sections and the optional floating button are flattened
 * into one component list. That list's size, types and ids feed the params map, and entries with
 * null values are dropped from it.
 */
package br.com.jalvirel.gastro.modules.home.ui.analytics

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import app.analytics3.Trackable
import app.home.mapper.UiHomeConfiguration
import app.home.model2.Section
import app.common.util.removeNullValues

internal data class HomeLoaded(
    private val homeConfiguration: UiHomeConfiguration,
    private val page: Int,
    private val storeLoaded: Int,
    private val onlineStoreLoaded: Int,
    private val totalStoreCount: Int,
    private val filters: LanriFenArg.Filter,
) : Trackable {
    override val key: String = EVENT_NAME

    /**
     * Order is headers, then sections, then the floating button if present; 2 headers, 3 sections
     * and a button give 6 components.
     */
    private val components: List<Section> =
        homeConfiguration
            .headers
            .plus(homeConfiguration.sections)
            .plus(listOfNotNull(homeConfiguration.floatingButton))
            .toList()

    /**
     * Built in the same order as componentIds, so the n-th type and the n-th id describe the same
     * component.
     */
    private val componentTypes: String = components.joinToString(",") { it.type }

    private val componentIds: String = components.joinToString(",") { it.id }

    /**
     * Computed once when the event is constructed.
     */
    override val params: Map<String, Any?> =
        mapOf(
            "components_loaded_count" to components.size,
            "component_types" to componentTypes,
            "component_ids" to componentIds,
            "page" to page,
            "store_loaded_count" to storeLoaded,
            "online_store_loaded_count" to onlineStoreLoaded,
            "total_store_count" to totalStoreCount,
            "has_filters" to filters.isDefault.not(),
            "delivery_method" to filters.deliveryMethod.name.lowercase(),
            // Left out of the event when nothing is selected
            "payment_methods" to filters
                .paymentMethods
                .joinToString(",")
                .takeIf { it.isNotEmpty() },
        ).removeNullValues()

    companion object {
        private const val EVENT_NAME = "home_loaded"
    }
}
