/*
 * Analytics event for a loaded store list, reporting store and online counts, page, origin, A/B
 * variant and per-type highlight counts, plus any extra params the caller supplies.
 */
package app.store.event

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class StoreListLoaded(
    private val page: Int? = null,
    private val count: Int,
    private val onlineCount: Int,
    private val highlightsCount: Map<String, Int>,
    private val origin: String? = null,
    private val variant: String?,
    private val extra: Map<String, Any> = emptyMap(),
) : Trackable {

    override val key: String = "store_list_loaded"

    // One "highlight_<type>_count" entry per highlight type
    private val highlightParams: Map<String, Int> =
        highlightsCount.map { "highlight_${it.key}_count" to it.value }.toMap()

    /**
     * Highlight counts {promo=2, ad=3} give highlight_count 5, highlight_promo_count 2 and
     * highlight_ad_count 3. Highlight and extra entries are added after null removal, and on a key
     * clash extra wins.
     */
    override val params: Map<String, Any> = mapOf(
        "origin" to origin,
        "store_quantity" to count,
        "highlight_count" to highlightsCount.values.sum(),
        "total_online_store_count" to onlineCount,
        "page" to page,
        "new_store_list_item_v2_ab_test" to variant,
    ).removeNullValues() + highlightParams + extra
}
