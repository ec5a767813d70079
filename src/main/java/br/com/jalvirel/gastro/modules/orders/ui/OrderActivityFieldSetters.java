package br.com.jalvirel.gastro.modules.orders.ui;

import dispatchers.DispatchersProvider;

import app.origin.OriginRepository;
import app.origin.OriginLauncher;

import app.order.model.OrderNotifier;

import app.remoteconfig.ConfigStore;

import order.navigation.OrderActions;
import order.navigation.OrderListenerRegistry;

/**
 * Each setter assigns one field directly, so those fields must be visible within this package. A
 * null argument is stored as given, with no check.
 */
public final class OrderActivityFieldSetters {
  /**
   * Sets the injected field on the given activity.
   */
  public static void setDispatchersProvider(OrderActivity orderActivity, DispatchersProvider dispatchersProvider) {
    // Calling a setter again simply replaces the earlier value.
    orderActivity.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setFetchMemberGetMemberTextsInteractor(OrderActivity orderActivity, OriginRepository interactor) {
    orderActivity.fetchMemberGetMemberTextsInteractor = interactor;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setMemberDisplayManager(OrderActivity orderActivity, OriginLauncher memberDisplayManager) {
    orderActivity.memberDisplayManager = memberDisplayManager;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setNotificationManager(OrderActivity orderActivity, OrderListenerRegistry notificationManager) {
    orderActivity.notificationManager = notificationManager;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setCompanyCallHandler(OrderActivity orderActivity, OrderNotifier companyCallHandler) {
    orderActivity.companyCallHandler = companyCallHandler;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setOrderRouter(OrderActivity orderActivity, OrderActions orderRouter) {
    orderActivity.orderRouter = orderRouter;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setRemoteConfigProvider(OrderActivity orderActivity, ConfigStore remoteConfigProvider) {
    orderActivity.remoteConfigProvider = remoteConfigProvider;
  }
}
