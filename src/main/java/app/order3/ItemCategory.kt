/*
 * Tags a product order as food alone or food with a beverage.
 */
package app.order3

interface ItemCategory {
    data object Food : ItemCategory

    data object FoodWithBeverage : ItemCategory
}
