/*
 * Turns an order item into a flat analytics map: option ids, names and prices are each joined with
 * commas, and these three keys are dropped when the item has no options.
 */
package br.com.jalvirel.gastro.modules.analytics.clevertap

import app.common.util.removeNullValues
import app.analytics5.OrderItem

fun OrderItem.toMap(): Map<String, Any> {
    val ids = options.joinToString(",") { it.id }
    val names = options.joinToString(",") { it.name }
    val prices = options.joinToString(",") { it.optionPrice.toString() }

    // Each option field is null for an item without options, and removeNullValues turns the result
    // into the non-null Map<String, Any> return type. For example, two options priced 1.5 and 2.0
    // give "1.5,2.0".
    return mapOf(
        "item_id" to id,
        "item_name" to name,
        "price" to price,
        "quantity" to quantity,
        "item_variant" to sku,
        "has_beverage" to isAvailable,
        "additional_item_ids" to (if (options.isEmpty()) null else ids),
        "additional_item_names" to (if (options.isEmpty()) null else names),
        "additional_item_prices" to (if (options.isEmpty()) null else prices),
    ).removeNullValues()
}
