package br.com.jalvirel.gastro.modules.notifications;

/**
 * The result of generatedComponent() is cast to this type before injecting.
 */
public interface NotificationsFragmentInjector {
  /**
   * Injects the injected fields in the given fragment.
   */
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
