/*
 * Event for clicking a store in the home store list, reporting the store's details and its
 * position in the list.
 */
package home.events

import app.common.util.removeNullValues
import app.company3.Company2

data class StoreListClicked(
    val company: Company2,
    val position: Int
) : HomeEvent {
    private val eventName = "home_store_list_item_clicked"
    /**
     * Values are read from company once at construction; firstOrNull gives null for an empty
     * category list, as highlight?.type?.key does when there is no highlight.
     */
    private val properties = mapOf(
        "origin" to "home",
        "store_id" to company.uuid,
        "store_type" to company.companyType.toString(),
        "store_name" to company.name,
        "store_category" to company.categories.firstOrNull(),
        "store_rating" to company.rating,
        "index" to position,
        "highlight_type" to company.highlight?.type?.key,
        "is_online" to company.isOnline
    ).removeNullValues()

    override val key: String
        get() = eventName

    override val params: Map<String, Any>
        get() = properties
}
