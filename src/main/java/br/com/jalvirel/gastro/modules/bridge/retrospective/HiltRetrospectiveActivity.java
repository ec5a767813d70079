package br.com.jalvirel.gastro.modules.bridge.retrospective;

import Tf.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of RetrospectiveActivity; injection runs from the context listener inside super.onCreate(),
 * before createSavedStateHandleHolder().
 */
public abstract class HiltRetrospectiveActivity extends AppCompatActivity
    implements Wf.b_2 {
  // Holder of the SavedStateHandle, set in onCreate() when the application hosts a component.
  private g_2 savedStateHandleHolder;

  // Holds a lazily created component manager.
  private volatile Tf.a_2 activityComponentManager;

  // Used to lock the lazy creation of the component manager.
  private final Object componentManagerLock = new Object();

  // Makes sure inject() runs only once.
  private boolean injected = false;

  HiltRetrospectiveActivity() {
    // Registered in the constructor so the listener is in place before the first context dispatch.
    registerContextListener();
  }

  // Injects as soon as a context becomes available.
  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void createSavedStateHandleHolder() {
    // Only when the application implements b_2; otherwise the holder stays null and onDestroy
    // skips it.
    if (getApplication() instanceof Wf.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Returns the generated component of the component manager.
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
    createSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application check in onCreate did not pass.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  // Creates the component manager once, guarded by componentManagerLock.
  public final Tf.a_2 getComponentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // manager.
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected Tf.a_2 createComponentManager() {
    return new Tf.a_2(this);
  }

  protected void inject() {
    // The flag is set before the call, so a failing injection is never retried.
    if (!injected) {
      injected = true;
      ((RetrospectiveActivityInjector) I()).inject((RetrospectiveActivity) Wf.d_2.a(this));
    }
  }
}
