package br.com.jalvirel.gastro.modules.ordertracking;

import app.error.events.ErrorEventListener;

import common.AppConfig;

/**
 * Assigns fields directly, so logHelper and remoteConfigUtil must be package-visible. Null is
 * stored as given.
 */
public final class OrderTrackingFieldSetters {
  /**
   * Sets the injected field on the given activity.
   */
  public static void setLogHelper(OrderTrackingActivity orderTrackingActivity, ErrorEventListener logHelper) {
    orderTrackingActivity.logHelper = logHelper;
  }

  /**
   * Sets the injected field on the given activity.
   */
  public static void setRemoteConfigUtil(OrderTrackingActivity orderTrackingActivity, AppConfig remoteConfigUtil) {
    orderTrackingActivity.remoteConfigUtil = remoteConfigUtil;
  }
}
