package br.com.jalvirel.gastro.modules.addresses;

/**
 * The object from AddressesInjectableActivity.generatedComponent() must implement this, or the cast there throws.
 */
public interface AddressesActivityInjector {
   void inject(AddressesActivity activity);
}
