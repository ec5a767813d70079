/*
 * Analytics event that carries a search term under the search_tab_clicked key.
 */
package app.search

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class SearchQueryMade(val query: String) : Trackable {
    override val key = "search_tab_clicked"
    override val params: Map<String, Any> = mapOf("search_term" to query).removeNullValues()

}
