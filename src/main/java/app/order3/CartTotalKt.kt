/*
 * Sums price value times quantity for each entry, e.g. 2 × 10.0 + 1 × 5.5 = 25.5; an empty map
 * gives 0.0.
 */
package app.order3

fun Map<ProductOrder, Int>.calculateTotal(): Double =
    entries.sumOf { (item, quantity) ->
        item.price.value * quantity
    }
