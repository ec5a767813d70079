package br.com.jalvirel.gastro.modules.addresses.search;

/**
 * The object from SearchAddressInjectableActivity.generatedComponent() must implement this, or the cast there
 * throws.
 */
public interface SearchAddressActivityInjector {
   void inject(SearchAddressActivity activity);
}
