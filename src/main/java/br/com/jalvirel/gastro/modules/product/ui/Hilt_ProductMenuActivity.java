package br.com.jalvirel.gastro.modules.product.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injection and view-model setup for ProductMenuActivity, attached when the activity first gets a
 * context.
 */
abstract class Hilt_ProductMenuActivity extends androidx.appcompat.app.AppCompatActivity implements Wf.b_2 {
  /**
   * Volatile so the unlocked read in getComponentManager never sees a half-built object.
   */
  private volatile Tf.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProductMenuActivity() {
    registerInjectListener();
  }

  /**
   * Injection waits for the context instead of running in the constructor, where the activity has
   * no usable context yet.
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
    // handle is assigned even when b() returns false, so onDestroy still calls a() on it.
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
    return Sf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the context listener has already injected by this point.
    attachViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handle != null) {
      handle.a();
    }
  }

  public final Tf.a_2 getComponentManager() {
    if (componentManager == null) {
      // The lock is taken only while the field is still null, so later calls skip it.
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
      ((ProductMenuActivityInjector) I()).injectProductMenuActivity(Wf.d_2.a(this));
    }
  }
}
