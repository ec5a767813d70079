package br.com.jalvirel.gastro.modules.bridge.checkout;

/**
 * The object from CartShortcutInjectableView.generatedComponent() must implement this, or its cast throws.
 */
public interface CartShortcutButtonInjector {
   void inject(CartShortcutButtonHolder holder);
}
