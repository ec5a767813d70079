package br.com.jalvirel.gastro.modules.checkout.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class CheckoutActivityBase extends AppCompatActivity implements Wf.b_2 {
  private volatile Tf.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private Tf.g_2 savedStateHandleHolder;

  /**
   * Injection is hooked to the context-available callback here, not to onCreate.
   */
  CheckoutActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside its onCreate before Activity.onCreate, so
    // fields are set before subclass code that follows super.onCreate.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return Sf.a_2.a(this, factory);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set only when the application implements Wf.b_2; otherwise it stays null,
    // which is why onDestroy checks it.
    if (getApplication() instanceof Wf.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Returns the component manager for activities using this as a base class.
   */
  public final Tf.a_2 getComponentManager() {
    // Double-checked locking: the volatile field and lock make createComponentManager run at most
    // once per instance, and other threads see the finished object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for activities using this as a base class.
   */
  protected Tf.a_2 createComponentManager() {
    return new Tf.a_2(this);
  }

  private boolean injected = false;

  protected void injectActivity() {
    // The flag is set before injecting, so repeat or re-entrant calls do nothing and a failed
    // injection is not retried; the casts throw ClassCastException on a mismatched component.
    if (!injected) {
      injected = true;
      ((CheckoutInjector) I()).inject((CheckoutActivity) Wf.d_2.a(this));
    }
  }
}
