/*
 * Analytics event for opening the store list, with optional origin and type plus extra params.
 */
package app.store.event

import app.analytics3.Trackable
import app.common.util.removeNullValues

data class StoreListOpened(
    private val origin: String? = null,
    private val type: String? = null,
    private val extra: Map<String, Any> = emptyMap(),
) : Trackable {

    override val key: String = "store_list_opened"

    /**
     * Because extra is merged last, its keys override origin or type.
     */
    override val params: Map<String, Any> = mapOf(
        "origin" to origin,
        "type" to type,
    ).removeNullValues() + extra
}
