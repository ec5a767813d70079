package br.com.jalvirel.gastro.modules.register;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.jalvirel.gastro.modules.base.BaseActivity;

/**
 * Injection and view-model setup for RegisterActivity, triggered once the activity first has a
 * context.
 */
public abstract class Hilt_RegisterActivity extends BaseActivity implements Wf.b_2 {
  /**
   * Volatile so the double-checked read below never sees a partly built object.
   */
  private volatile Tf.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_RegisterActivity() {
    registerInjectListener();
  }

  /**
   * Waits for the context rather than injecting in the constructor, since no usable context exists
   * then.
   */
  private void registerInjectListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private Tf.g_2 handle;

  private void attachViewModelCreationExtras() {
    // handle is assigned even when b() is false, and onDestroy then still calls a() on it.
    if (getApplication() instanceof Wf.b_2 && (handle = getComponentManager().b()).b()) {
      handle.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which is passed in, instead of replacing it.
    return Sf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when the context listener has already injected.
    attachViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handle != null) {
      // handle stays null if the application is not a Wf.b_2.
      handle.a();
    }
  }

  public final Tf.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Tf.a_2 createComponentManager() {
    return new Tf.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated callback never injects twice.
      injected = true;
      ((RegisterActivityInjector) I()).injectRegisterActivity(Wf.d_2.a(this));
    }
  }
}
