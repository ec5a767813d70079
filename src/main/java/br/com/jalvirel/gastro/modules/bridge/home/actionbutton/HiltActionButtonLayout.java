package br.com.jalvirel.gastro.modules.bridge.home.actionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Injects from the constructor, so fields are set before any subclass constructor body runs.
 */
public abstract class HiltActionButtonLayout extends FrameLayout implements Wf.b_2 {
  // Holds a lazily created component manager for this view.
  private Tf.i_2 componentManager;

  // Makes sure inject() runs only once.
  private boolean injected;

  HiltActionButtonLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  // Returns the generated component of the component manager.
  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  public final Tf.i_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected Tf.i_2 createComponentManager() {
    return new Tf.i_2(this, false);
  }

  /**
   * The constructor calls this; the flag stops a later call from injecting again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FloatingActionButtonInjector) I()).inject((FloatingActionButtonHolder) Wf.d_2.a(this));
    }
  }
}
