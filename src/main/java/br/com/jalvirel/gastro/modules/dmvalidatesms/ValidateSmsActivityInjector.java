package br.com.jalvirel.gastro.modules.dmvalidatesms;

/**
 * Whatever I() returns for this activity must implement this type, because injectOnce casts to it.
 */
public interface ValidateSmsActivityInjector {
  void inject(ValidateSmsActivity validateSmsActivity);
}
