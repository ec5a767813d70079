package order.navigation

/**
 * Marks a screen that shows orders; while one is registered, order notifications go to it.
 */
public interface OrderListener
