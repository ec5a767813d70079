package br.com.jalvirel.gastro.modules.addresses.register;

import app.account.TokenProvider;

import app.analytics.HomeAnalytics;

/**
 * Writes fields directly, unchecked; injectLocationRepository fills analytics and injectNavigator
 * fills remoteEvent.
 */
public final class RegisterAddressActivityMembersInjector {
   public static void injectNavigator(RegisterAddressActivity instance, HomeAnalytics navigator) {
      instance.remoteEvent = navigator;
   }

   public static void injectLocationRepository(RegisterAddressActivity instance, TokenProvider locationRepository) {
      instance.analytics = locationRepository;
   }
}
