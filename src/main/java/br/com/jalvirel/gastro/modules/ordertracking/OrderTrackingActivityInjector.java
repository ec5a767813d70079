package br.com.jalvirel.gastro.modules.ordertracking;

/**
 * The activity base casts the result of generatedComponent() to this type before injecting.
 */
public interface OrderTrackingActivityInjector {
  /**
   * Injects the injected fields in the given activity.
   */
  void injectOrderTrackingActivity(OrderTrackingActivity orderTrackingActivity);
}
