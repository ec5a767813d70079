/*
 * Analytics event for a click on a search-page history entry or category.
 */
package app.search

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class SearchClicked(val category: String? = null, val pastQuery: String? = null) : Trackable {
    override val key = "search_page_clicked"
    /**
     * Null values are stripped. item_clicked is "history" whenever pastQuery is set, even if
     * category is also given.
     */
    override val params: Map<String, Any> = mapOf(
        "history" to pastQuery,
        "category" to category,
        "item_clicked" to if (pastQuery == null) "category" else "history"
    ).removeNullValues()
}
