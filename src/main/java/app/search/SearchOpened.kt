/*
 * Analytics event for the search page opening, carrying the history count.
 */
package app.search

import app.analytics3.Trackable

data class SearchOpened(val historyCount: Int) : Trackable {
    override val key: String = "search_page_opened"
    override val params: Map<String, Any> = mapOf("history_quantity" to historyCount)
}
