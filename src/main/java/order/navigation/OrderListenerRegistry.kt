/*
 * Contract for registering and unregistering OrderListener instances and checking whether any
 * remain.
 */
package order.navigation

public interface OrderListenerRegistry {

    public fun addListener(listener: OrderListener)

    public fun removeListener(listener: OrderListener)

    public fun hasListeners(): Boolean

}
