package br.com.jalvirel.gastro.modules.push;

import com.google.firebase.messaging.FirebaseMessagingService;

abstract class Hilt_DMFirebaseMessagingService extends FirebaseMessagingService implements Wf.b_2 {
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built object.
   */
  private volatile Tf.h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  public final Tf.h_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Tf.h_2 createComponentManager() {
    return new Tf.h_2(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set first, so a second call never injects again.
      injected = true;
      ((PushServiceInjector) I()).injectDMFirebaseMessagingService(Wf.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate, so fields are set before any superclass startup code runs.
    injectIfNecessary();
    super.onCreate();
  }
}
