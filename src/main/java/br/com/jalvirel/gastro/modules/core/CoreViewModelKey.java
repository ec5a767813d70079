package br.com.jalvirel.gastro.modules.core;

import app.factory.FactoryContract;

import app.util.ProviderUtils;

/**
 * Returns the CoreViewModelName value after passing it through ProviderUtils.checkNotNull.
 */
public final class CoreViewModelKey implements FactoryContract {
  public static String viewModelKey() {
    return ProviderUtils.checkNotNull(CoreViewModelName.viewModelName());
  }
}
