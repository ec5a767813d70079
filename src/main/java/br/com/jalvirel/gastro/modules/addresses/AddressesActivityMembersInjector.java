package br.com.jalvirel.gastro.modules.addresses;

import app.analytics.HomeAnalytics;

import app.account.GeocodingService;
import app.account.TokenProvider;

import app.error.events.ErrorEventListener;

import app.analytics3.AnalyticsTracker;

/**
 * Each method writes one activity field directly, with no null check; those fields must stay
 * non-private for this to compile.
 */
public final class AddressesActivityMembersInjector {
   public static void injectNavigator(AddressesActivity instance, HomeAnalytics navigator) {
      // The value lands in addressTracker, not in a field named navigator.
      instance.addressTracker = navigator;
   }

   public static void injectEventTracker(AddressesActivity instance, AnalyticsTracker eventTracker) {
      instance.appMetricsTracker = eventTracker;
   }

   public static void injectAddressRepository(AddressesActivity instance, GeocodingService addressRepository) {
      instance.userAddressByGpsUseCase = addressRepository;
   }

   public static void injectLocationRepository(AddressesActivity instance, TokenProvider locationRepository) {
      instance.tokenUseCase = locationRepository;
   }

   public static void injectSessionManager(AddressesActivity instance, ErrorEventListener sessionManager) {
      instance.logHelper = sessionManager;
   }
}
