package br.com.jalvirel.gastro.modules.addresses.register;

/**
 * The object from RegisterAddressInjectableActivity.generatedComponent() must implement this, or the cast there
 * throws.
 */
public interface RegisterAddressActivityInjector {
   void inject(RegisterAddressActivity activity);
}
