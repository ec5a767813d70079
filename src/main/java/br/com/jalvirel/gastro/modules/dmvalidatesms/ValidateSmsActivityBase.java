package br.com.jalvirel.gastro.modules.dmvalidatesms;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

public abstract class ValidateSmsActivityBase extends BaseActivity implements Wf.b_2 {
  private final Object componentLock = new Object();

  private volatile Tf.a_2 componentManager;

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * here so it exists before the context becomes available.
   */
  ValidateSmsActivityBase() {
    this.addInjectionListener();
  }

  private void addInjectionListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        // Runs while the super.onCreate chain executes, so fields are injected before any subclass
        // code that follows super.onCreate.
        injectOnce();
      }
    });
  }

  private Tf.g_2 lifecycleComponentManager;

  private void initializeLifecycle() {
    // Only runs when the application implements the same interface. Otherwise the field stays
    // null, which onDestroy checks for.
    if (getApplication() instanceof Wf.b_2) {
      this.lifecycleComponentManager = componentManager().b();

      if (lifecycleComponentManager.b()) {
        lifecycleComponentManager.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object I() {
    return componentManager().I();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final Tf.a_2 componentManager() {
    // Double-checked locking: the volatile field publishes a fully built manager, so it is created
    // at most once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the activity component manager.
   */
  protected Tf.a_2 createComponentManager() {
    return new Tf.a_2(this);
  }

  protected void injectOnce() {
    if (!this.injected) {
      // Set before injecting, so repeated or re-entrant calls do nothing. If inject throws,
      // injection is not retried.
      this.injected = true;
      ((ValidateSmsActivityInjector) I()).inject(((ValidateSmsActivity) Wf.d_2.a(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Sf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleComponentManager != null) {
      lifecycleComponentManager.a();
    }
  }
}
