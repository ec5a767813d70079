/*
 * Sets each dependency of NewHomeFragment by plain field assignment, with one static method per
 * field and no null checks, so a null argument simply clears that field. The methods do not depend
 * on one another and can run in any order. Each call overwrites whatever value the field held
 * before.
 */
package app.home;

import app.address.AddressSelectionController;
import app.auth2.MgmDependencies;
import app.checkout.CheckoutLauncher;
import app.company.listing.CompanyLauncher2;
import app.company.listing.TrackedCompanyLauncher;
import app.contract.StateHolderProvider;
import app.contract.StateLoader;
import app.remoteconfig.ConfigStore;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;
import br.com.jalvirel.gastro.modules.home.NewHomeFragment;
import dispatchers.DispatchersProvider;

/**
 * Holds no state of its own, and each method only writes one field of the instance it is given, so
 * a null instance throws NullPointerException.
 */
public final class NewHomeFieldInjector {

  /**
   * Each inject method writes straight to a field of NewHomeFragment in another package, so those
   * fields must stay public.
   */
  public static void injectAddressManager(NewHomeFragment instance,
      AddressSelectionController addressManager) {
    // Stores the reference itself, so the fragment and the caller share the same controller
    // object.
    instance.addressManager = addressManager;
  }

  public static void injectAddressModule(NewHomeFragment instance, StateHolderProvider addressModule) {
    instance.addressModule = addressModule;
  }

  public static void injectCheckoutLauncher(NewHomeFragment instance, CheckoutLauncher checkoutLauncher) {
    instance.checkoutLauncher = checkoutLauncher;
  }

  public static void injectCompanyLauncher(NewHomeFragment instance, TrackedCompanyLauncher companyLauncher) {
    instance.companyLauncher = companyLauncher;
  }

  /**
   * The coupon-listing launcher is typed as CompanyLauncher2, unlike the companyLauncher field,
   * which takes a TrackedCompanyLauncher.
   */
  public static void injectCouponListingLauncher(NewHomeFragment instance, CompanyLauncher2 couponListingLauncher) {
    instance.couponListingLauncher = couponListingLauncher;
  }

  public static void injectDispatchersProvider(NewHomeFragment instance, DispatchersProvider dispatchersProvider) {
    instance.dispatchersProvider = dispatchersProvider;
  }

  public static void injectMainScreenLauncher(NewHomeFragment instance, MainScreenLauncher mainScreenLauncher) {
    instance.mainScreenLauncher = mainScreenLauncher;
  }

  public static void injectMemberGetMemberModule(NewHomeFragment instance, MgmDependencies memberGetMemberModule) {
    instance.memberGetMemberModule = memberGetMemberModule;
  }

  /**
   * The field named remoteConfigProvider holds a ConfigStore.
   */
  public static void injectRemoteConfigProvider(NewHomeFragment instance, ConfigStore remoteConfigProvider) {
    instance.remoteConfigProvider = remoteConfigProvider;
  }

  public static void injectLocationTracker(NewHomeFragment instance, StateLoader locationTracker) {
    instance.locationTracker = locationTracker;
  }
}
