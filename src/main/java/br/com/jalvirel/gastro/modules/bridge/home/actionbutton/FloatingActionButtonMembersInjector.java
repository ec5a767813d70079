/*
 * Static setters that write each injected dependency straight into a FloatingActionButtonHolder
 * field, so those fields must stay visible to this package; nothing here checks for null.
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton;

import app.analytics3.AnalyticsTracker;

/** Sets the injected fields of FloatingActionButtonHolder. */
public final class FloatingActionButtonMembersInjector {

  public static void injectAppMetricsTracker(FloatingActionButtonHolder instance, AnalyticsTracker appMetricsTracker) {
    instance.appMetricsTracker = appMetricsTracker;
  }

  public static void injectDisplayManager(FloatingActionButtonHolder instance, FloatingCampaignButtonController displayManager) {
    instance.displayManager = displayManager;
  }
}
