/*
 * Supplies the SMS validation view model's key, throwing NullPointerException if the name source
 * returns null.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class ValidateSmsViewModelKeys implements FactoryContract {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ValidateSmsViewModelNames.getViewModelName());
  }
}
