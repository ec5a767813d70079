package checkout2

/**
 * Holds the two delivery-type codes as fixed strings and returns them through getters.
 */
object DeliveryType{
    private val delivery = "DELIVERY"
    private val pickup = "PICKUP"


    fun getDelivery() = delivery

    fun getPickup() = pickup
}
