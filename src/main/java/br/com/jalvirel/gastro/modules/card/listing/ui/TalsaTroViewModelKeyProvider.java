package br.com.jalvirel.gastro.modules.card.listing.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class TalsaTroViewModelKeyProvider implements FactoryContract<String> {
  public static String getViewModelKey() {
    // Derived from TalsaTroViewModelKey's name, so changing that name changes this key.
    return Preconditions.checkNotNullFromProvides(TalsaTroViewModelKey.getViewModelName());
  }
}
