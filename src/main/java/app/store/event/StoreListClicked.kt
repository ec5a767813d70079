/*
 * Analytics event for a tap on a store in the store list, carrying the store's id, name, open
 * status, category, coupon count, list position and highlight. Params are built once at
 * construction rather than in a getter, so the map stays fixed for each instance.
 */
package app.store.event

import app.analytics3.Trackable
import app.common.util.removeBlankStrings
import app.common.util.removeNullValues
import app.company.listing.LaunchOrigin

data class StoreListClicked(
    private val id: String,
    private val name: String,
    private val clickOrigin: LaunchOrigin,
    private val isOpened: Boolean,
    private val hasFiltersSelected: Boolean = false,
    private val category: String,
    private val couponCount: Int? = null,
    private val position: Int,
    private val highlightType: String?,
) : Trackable {

    override val key: String = "store_list_clicked"

    /**
     * A null highlightType is reported as "none", and a null couponCount goes through
     * removeNullValues; removeBlankStrings is then applied to the result.
     */
    override val params: Map<String, Any> = mapOf(
        "origin" to clickOrigin.name,
        "status" to if (isOpened) "open" else "closed",
        "store_name" to name,
        "filters_selected" to hasFiltersSelected,
        "store_category" to category,
        "store_coupon_quantity" to couponCount,
        "store_id" to id,
        "position" to position,
        "highlight" to (highlightType ?: "none"),
    ).removeNullValues().removeBlankStrings()
}
