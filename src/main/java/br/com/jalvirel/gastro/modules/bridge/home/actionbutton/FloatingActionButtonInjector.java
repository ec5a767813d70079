package br.com.jalvirel.gastro.modules.bridge.home.actionbutton;

/** Injects the fields of a FloatingActionButtonHolder. */
public interface FloatingActionButtonInjector {
  /**
   * HiltActionButtonLayout.inject() calls this once per holder.
   */
  void inject(FloatingActionButtonHolder floatingActionButtonHolder);
}
