package br.com.jalvirel.gastro.modules.card.listing.ui;

/**
 * TalsaTroActivityBase casts its component to this type, so the component must implement it.
 */
public interface TalsaTroInjector {
  void inject(TalsaTroActivity activity);
}
