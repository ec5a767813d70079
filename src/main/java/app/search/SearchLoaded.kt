/*
 * Analytics event for the search page loading, carrying its history and category counts.
 */
package app.search

import app.analytics3.Trackable

data class SearchLoaded(val historyCount: Int, val categoryCount: Int) : Trackable {
    override val key: String = "search_page_loaded"
    override val params: Map<String, Any> = mapOf(
        "history_quantity" to historyCount,
        "category_quantity" to categoryCount
    )
}
