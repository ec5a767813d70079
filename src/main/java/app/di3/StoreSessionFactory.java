/*
 * Builds the ControllerProvider from the AppEnvironment of CheckoutFactory2 and a Context through
 * AddressProviders.INSTANCE.provideAddressSelectionModule. StoreFactory needs the result, so this
 * runs between those two.
 */
package app.di3;

import android.content.Context;

import app.address.AppEnvironment;
import app.address.ControllerProvider;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class StoreSessionFactory implements FactoryContract {
  public static ControllerProvider provide(AppEnvironment appEnvironment, Context context) {
    return ProviderUtils.checkNotNull(AddressProviders.INSTANCE.provideAddressSelectionModule(appEnvironment, context));
  }
}
