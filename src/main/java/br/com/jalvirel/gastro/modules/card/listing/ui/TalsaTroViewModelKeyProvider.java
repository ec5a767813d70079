package br.com.jalvirel.gastro.modules.card.listing.ui;

import dagger.internal.Preconditions;

public final class TalsaTroViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from TalsaTroViewModelKey's name, so changing that name changes this key.
    return Preconditions.checkNotNullFromProvides(TalsaTroViewModelKey.getViewModelName());
  }
}
