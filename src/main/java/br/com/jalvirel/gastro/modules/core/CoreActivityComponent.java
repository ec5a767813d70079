package br.com.jalvirel.gastro.modules.core;

/**
 * The core activity base casts its generated component to this type before injecting.
 */
public interface CoreActivityComponent {
  void inject(CoreActivity coreActivity);
}
