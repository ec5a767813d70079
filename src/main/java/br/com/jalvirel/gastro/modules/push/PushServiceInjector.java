package br.com.jalvirel.gastro.modules.push;

public interface PushServiceInjector {
  /**
   * injectIfNecessary casts I() to this type, so any other type throws ClassCastException.
   */
  void injectDMFirebaseMessagingService(DMFirebaseMessagingService dMFirebaseMessagingService);
}
