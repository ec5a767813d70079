/*
 * Marker interface that adds nothing to OrderNavigator's order-opening contract.
 */
package order.navigation

public interface DefaultOrderNavigator : OrderNavigator
