/*
 * Converts a decoded line item into the domain LineItem, filling a missing color with a fixed hex
 * value.
 */
package app.orders.remote

import app.order2.LineItem

internal fun LineItemDto.toDto() = LineItem(
    title = title,
    amount = amount,
    hexColor = color ?: "#2E2E41",
)
