package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.flutter.embedding.android.FlutterFragmentActivity;

/**
 * Injection and view-model setup for IxmeTiaActivity on top of the Flutter activity base.
 */
abstract class Hilt_IxmeTiaActivity extends FlutterFragmentActivity implements Wf.b_2 {
  /**
   * Volatile so the unlocked first read below never sees a half-built object.
   */
  private volatile Tf.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_IxmeTiaActivity() {
    registerInjectListener();
  }

  /**
   * Waits for the context instead of injecting in the constructor, where no usable context exists
   * yet.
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
    // handle is assigned even when b() is false, so onDestroy will still call a() on it.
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
    // Wraps the superclass factory, which is passed in as the base.
    return Sf.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when injection has already happened through the context listener.
    attachViewModelCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the application is not a Wf.b_2 or if onCreate never finished.
    if (handle != null) {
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
      // Set before the call, so a second callback does nothing.
      injected = true;
      ((IxmeTiaActivityInjector) I()).injectIxmeTiaActivity(Wf.d_2.a(this));
    }
  }
}
