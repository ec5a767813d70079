/*
 * setHandler stores the given ApplicationPushHandler directly in the service's
 * applicationPushHandler field.
 */
package br.com.jalvirel.gastro.modules.push;

public final class PushServiceFieldSetters {
  public static void setHandler(DMFirebaseMessagingService instance,
      ApplicationPushHandler handler) {
    instance.applicationPushHandler = handler;
  }
}
