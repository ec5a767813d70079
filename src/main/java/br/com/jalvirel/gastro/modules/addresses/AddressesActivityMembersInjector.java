/*
 * Static setters that write one supplied dependency each into a package-visible field of an
 * AddressesActivity. The fields are the address tracker, the metrics tracker, the geocoding
 * service, the token provider and the error listener. No argument is checked, so a null dependency
 * leaves its field null, and the activity instance must already exist.
 */
package br.com.jalvirel.gastro.modules.addresses;

import app.analytics.HomeAnalytics;

import app.account.GeocodingService;
import app.account.TokenProvider;

import app.error.events.ErrorEventListener;

import app.analytics3.AnalyticsTracker;

public final class AddressesActivityMembersInjector {
   public static void injectAddressTracker(AddressesActivity instance, HomeAnalytics addressTracker) {
      instance.addressTracker = addressTracker;
   }

   public static void injectAppMetricsTracker(AddressesActivity instance, AnalyticsTracker appMetricsTracker) {
      instance.appMetricsTracker = appMetricsTracker;
   }

   public static void injectUserAddressByGpsUseCase(AddressesActivity instance, GeocodingService userAddressByGpsUseCase) {
      instance.userAddressByGpsUseCase = userAddressByGpsUseCase;
   }

   public static void injectTokenUseCase(AddressesActivity instance, TokenProvider tokenUseCase) {
      instance.tokenUseCase = tokenUseCase;
   }

   public static void injectLogHelper(AddressesActivity instance, ErrorEventListener logHelper) {
      instance.logHelper = logHelper;
   }
}
