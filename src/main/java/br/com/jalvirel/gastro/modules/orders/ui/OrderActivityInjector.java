package br.com.jalvirel.gastro.modules.orders.ui;

/**
 * The activity base casts the result of generatedComponent() to this type.
 */
public interface OrderActivityInjector {
  /**
   * Injects the injected fields in the given activity.
   */
  void injectOrderActivity(OrderActivity orderActivity);
}
