package br.com.jalvirel.gastro.modules.dmvalidatesms;

/**
 * Whatever generatedComponent() returns for this activity must implement this type, because injectOnce casts to it.
 */
public interface ValidateSmsActivityInjector {
  void inject(ValidateSmsActivity validateSmsActivity);
}
