package br.com.jalvirel.gastro.modules.bridge.ui;

import Tf.i_2;

import Wf.d_2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Both constructors call inject(), so fields are set before any subclass constructor body runs.
 */
public abstract class HiltLegacyComposeView extends BaseComposeView
    implements Wf.b_2 {
  // Holds a lazily created component manager for this view.
  private i_2 componentManager;

  // Makes sure inject() runs only once.
  private boolean injected;

  HiltLegacyComposeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  // Returns the generated component of the component manager.
  @Override
  public final Object I() {
    return getComponentManager().I();
  }

  public final i_2 getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected i_2 createComponentManager() {
    return new i_2(this, false);
  }

  protected void inject() {
    // The flag keeps injection to one call per instance, whichever constructor ran.
    if (!injected) {
      injected = true;
      ((LegacyComposeViewInjector) I()).inject((LegacyComposeView) d_2.a(this));
    }
  }

  /**
   * Same as the two-argument constructor, but it also passes the style attribute up.
   */
  HiltLegacyComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }
}
