package br.com.jalvirel.gastro.modules.push;

public interface PushServiceInjector {
  /**
   * injectIfNecessary casts generatedComponent() to this type, so any other type throws ClassCastException.
   */
  void injectDMFirebaseMessagingService(DMFirebaseMessagingService dMFirebaseMessagingService);
}
