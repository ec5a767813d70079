/*
 * Injects dependencies into a Firebase messaging service through a lazily built
 * ServiceComponentManager. onCreate calls injectIfNecessary before super.onCreate, so the fields
 * are set before the base service's own setup runs. The cast of generatedComponent() to
 * PushServiceInjector runs at most once per instance, because the injected flag is set first.
 */
package br.com.jalvirel.gastro.modules.push;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class Hilt_DMFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked locking in getComponentManager works; componentManagerLock
   * makes sure only one thread creates the manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((PushServiceInjector) generatedComponent()).injectDMFirebaseMessagingService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
