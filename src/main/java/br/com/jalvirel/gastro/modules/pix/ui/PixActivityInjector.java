package br.com.jalvirel.gastro.modules.pix.ui;

/**
 * The activity base casts the result of generatedComponent() to this type before injecting.
 */
public interface PixActivityInjector {
  /**
   * Injects the injected fields in the given activity.
   */
  void injectPixActivity(PixActivity pixActivity);
}
