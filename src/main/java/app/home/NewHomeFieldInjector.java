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
 * Setter names do not match the fields they write. Go by the assignment: for example,
 * setCartRepository sets couponListingLauncher.
 */
public final class NewHomeFieldInjector {

  /**
   * Each setter writes straight to a field of NewHomeFragment in another package, so those fields
   * must stay public.
   */
  public static void setSessionProvider(NewHomeFragment instance,
      AddressSelectionController session) {
    instance.addressManager = session;
  }

  public static void setLocationStore(NewHomeFragment instance, StateHolderProvider module) {
    instance.addressModule = module;
  }

  public static void setAddressPicker(NewHomeFragment instance, CheckoutLauncher picker) {
    instance.checkoutLauncher = picker;
  }

  public static void setCompanyRepository(NewHomeFragment instance, TrackedCompanyLauncher repo) {
    instance.companyLauncher = repo;
  }

  public static void setCartRepository(NewHomeFragment instance, CompanyLauncher2 repo) {
    instance.couponListingLauncher = repo;
  }

  /**
   * Stores the dispatchers provider in dispatchersProvider, despite the setter's name.
   */
  public static void setPreferences(NewHomeFragment instance, DispatchersProvider prefs) {
    instance.dispatchersProvider = prefs;
  }

  public static void setDeepLinkHandler(NewHomeFragment instance, MainScreenLauncher handler) {
    instance.mainScreenLauncher = handler;
  }

  public static void setFeatureFlags(NewHomeFragment instance, MgmDependencies flags) {
    instance.memberGetMemberModule = flags;
  }

  /**
   * Stores the config store in remoteConfigProvider.
   */
  public static void setSearchState(NewHomeFragment instance, ConfigStore state) {
    instance.remoteConfigProvider = state;
  }

  public static void setLocationProvider(NewHomeFragment instance, StateLoader provider) {
    instance.locationTracker = provider;
  }
}
