package menu

/**
 * Whether a product is plain food or food that comes with a beverage.
 */
sealed interface ProductType {
    object Food : ProductType
    object FoodWithBeverage : ProductType
}
