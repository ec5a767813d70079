package app.navigation;

import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment;

/**
 * The fragment base casts the result of generatedComponent() to this type.
 */
public interface OrdersListFragmentComponent {
  /**
   * Injects the injected fields in the given fragment.
   */
  void inject(OrdersListFragment ordersListFragment);
}
