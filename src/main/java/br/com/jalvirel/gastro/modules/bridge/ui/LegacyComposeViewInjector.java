package br.com.jalvirel.gastro.modules.bridge.ui;

/** Injects the fields of a LegacyComposeView. */
public interface LegacyComposeViewInjector {
  /**
   * HiltLegacyComposeView.inject() calls this once per view.
   */
  void inject(LegacyComposeView legacyComposeView);
}
