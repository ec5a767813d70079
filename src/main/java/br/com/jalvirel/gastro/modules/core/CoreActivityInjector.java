/*
 * Static setters that each write one dependency into a package-visible CoreActivity field. Each of
 * the 24 methods writes a different field, so they can be called in any order. Several field names
 * do not match the type they hold, so a maintainer must look up the field by the assignment, not
 * by the type name.
 */
package br.com.jalvirel.gastro.modules.core;

import java.util.Set;

import com.google.gson.Gson;

import app.account.EmailService;
import app.account.TokenProvider;
import app.account.UserRepository;
import app.address.AddressSelectionController;
import app.analytics.HomeAnalytics;
import app.core.ApplicationLifecycleObserver;
import dispatchers.DispatchersProvider;
import talvanex.TalvaNex;
import app.attribution.UtmStorage;
import app.cart.defaults.CartRepository;
import app.checkout.CheckoutLauncher;
import app.company.listing.TrackedCompanyLauncher;
import app.error.events.ErrorEventListener;
import app.home.model.ConfigLoader;
import preferences.LaunchPreferences;
import order.navigation.DefaultOrderNavigator;
import order.notification.OrderNotificationHandler;
import app.origin.OriginLauncher;
import app.remoteconfig.ConfigStore;
import session.SessionHelper;
import app.storage.CredentialRepository;
import app.analytics3.AnalyticsTracker;
import app.transitions.FeatureContent;

public final class CoreActivityInjector {
  public static void injectAddressSelectionController(CoreActivity activity,
      AddressSelectionController addressSelectionController) {
    // AddressSelectionController is stored as addressManager.
    activity.addressManager = addressSelectionController;
  }

  public static void injectTalvaNex(CoreActivity activity, TalvaNex talvaNex) {
    activity.talvaNex = talvaNex;
  }

  public static void injectAnalyticsTracker(CoreActivity activity,
      AnalyticsTracker analyticsTracker) {
    // AnalyticsTracker is stored under appMetricsTracker.
    activity.appMetricsTracker = analyticsTracker;
  }

  public static void injectApplicationLifecycleObserver(CoreActivity activity,
      ApplicationLifecycleObserver applicationLifecycleObserver) {
    activity.applicationLifecycleObserver = applicationLifecycleObserver;
  }

  public static void injectCartRepository(CoreActivity activity, CartRepository cartRepository) {
    // CartRepository is kept in the cartManager field.
    activity.cartManager = cartRepository;
  }

  public static void injectCheckoutLauncher(CoreActivity activity,
      CheckoutLauncher checkoutLauncher) {
    activity.checkoutLauncher = checkoutLauncher;
  }

  public static void injectTrackedCompanyLauncher(CoreActivity activity,
      TrackedCompanyLauncher trackedCompanyLauncher) {
    activity.companyLauncher = trackedCompanyLauncher;
  }

  public static void injectCredentialRepository(CoreActivity activity,
      CredentialRepository credentialRepository) {
    // A CredentialRepository goes into the field named analyticsHelper, not a field named after
    // credentials.
    activity.analyticsHelper = credentialRepository;
  }

  public static void injectDispatchersProvider(CoreActivity activity,
      DispatchersProvider dispatchersProvider) {
    activity.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The set reference is stored, not copied.
   */
  public static void injectFeatureDestinations(CoreActivity activity,
      Set<FeatureContent<?>> featureDestinations) {
    activity.featureDestinations = featureDestinations;
  }

  public static void injectConfigLoader(CoreActivity activity, ConfigLoader configLoader) {
    // ConfigLoader is assigned to navigationRouter.
    activity.navigationRouter = configLoader;
  }

  public static void injectTokenProvider(CoreActivity activity, TokenProvider tokenProvider) {
    // TokenProvider fills userStateUseCase.
    activity.userStateUseCase = tokenProvider;
  }

  public static void injectUserRepository(CoreActivity activity, UserRepository userRepository) {
    // UserRepository fills getUserUseCase.
    activity.getUserUseCase = userRepository;
  }

  public static void injectGson(CoreActivity activity, Gson gson) {
    activity.gson = gson;
  }

  public static void injectLaunchPreferences(CoreActivity activity,
      LaunchPreferences launchPreferences) {
    activity.launchPreferences = launchPreferences;
  }

  public static void injectLogHelper(CoreActivity activity, ErrorEventListener logHelper) {
    // Stored as ErrorEventListener in logHelper.
    activity.logHelper = logHelper;
  }

  public static void injectMemberGetMemberDisplayManager(CoreActivity activity,
      OriginLauncher memberGetMemberDisplayManager) {
    // The OriginLauncher parameter keeps the field's name, memberGetMemberDisplayManager.
    activity.memberGetMemberDisplayManager = memberGetMemberDisplayManager;
  }

  /**
   * Takes an OrderNotificationHandler under the pushManager field name.
   */
  public static void injectPushManager(CoreActivity activity, OrderNotificationHandler pushManager) {
    activity.pushManager = pushManager;
  }

  public static void injectOrderLauncher(CoreActivity activity,
      DefaultOrderNavigator orderLauncher) {
    // The concrete DefaultOrderNavigator type is stored in orderLauncher.
    activity.orderLauncher = orderLauncher;
  }

  public static void injectRemoteConfigProvider(CoreActivity activity, ConfigStore remoteConfigProvider) {
    // ConfigStore is kept as remoteConfigProvider, the same field name the other activities use.
    activity.remoteConfigProvider = remoteConfigProvider;
  }

  public static void injectRemoteEventTracker(CoreActivity activity, HomeAnalytics remoteEventTracker) {
    // HomeAnalytics is held as remoteEventTracker.
    activity.remoteEventTracker = remoteEventTracker;
  }

  public static void injectSignInUseCase(CoreActivity activity, EmailService signInUseCase) {
    // EmailService is held as signInUseCase.
    activity.signInUseCase = signInUseCase;
  }

  public static void injectUserSessionHelper(CoreActivity activity, SessionHelper userSessionHelper) {
    // SessionHelper is stored in userSessionHelper.
    activity.userSessionHelper = userSessionHelper;
  }

  public static void injectUtmStorage(CoreActivity activity, UtmStorage utmStorage) {
    activity.utmStorage = utmStorage;
  }
}
