/*
 * Feature-content route type parameterized with OrdersList, adding no members of its own.
 */
package order.navigation

import app.transitions.FeatureContent
import br.com.jalvirel.gastro.modules.orders.OrdersList

public interface OrdersListRoute : FeatureContent<OrdersList>
