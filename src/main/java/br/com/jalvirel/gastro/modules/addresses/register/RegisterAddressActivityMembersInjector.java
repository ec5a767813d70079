/*
 * Static setters for a RegisterAddressActivity. One stores a HomeAnalytics in remoteEvent, and the
 * other stores a TokenProvider in analytics.
 */
package br.com.jalvirel.gastro.modules.addresses.register;

import app.account.TokenProvider;

import app.analytics.HomeAnalytics;

/**
 * Writes fields directly, unchecked.
 */
public final class RegisterAddressActivityMembersInjector {
   public static void injectRemoteEvent(RegisterAddressActivity instance, HomeAnalytics remoteEvent) {
      instance.remoteEvent = remoteEvent;
   }

   public static void injectAnalytics(RegisterAddressActivity instance, TokenProvider analytics) {
      instance.analytics = analytics;
   }
}
