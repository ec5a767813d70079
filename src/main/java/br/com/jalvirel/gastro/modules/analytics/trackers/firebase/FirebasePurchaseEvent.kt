/*
 * Turns an order item into a flat analytics map, joining option ids, names and prices with commas.
 * Unlike the other mapper, an item without options keeps the three additional keys, with null
 * values.
 */
package br.com.jalvirel.gastro.modules.analytics.trackers.firebase

import app.analytics5.OrderItem

fun OrderItem.toMap(): Map<String, Any?> {
    val ids = options.joinToString(",") { it.id }
    val names = options.joinToString(",") { it.name }
    val prices = options.joinToString(",") { it.optionPrice.toString() }
    return mapOf(
        "item_id" to id,
        "item_name" to name,
        "price" to price,
        "quantity" to quantity,
        "item_variant" to sku,
        "has_beverage" to isAvailable,
        "additional_item_ids" to if (options.isEmpty()) null else ids,
        "additional_item_names" to if (options.isEmpty()) null else names,
        "additional_item_prices" to if (options.isEmpty()) null else prices
    )
}
