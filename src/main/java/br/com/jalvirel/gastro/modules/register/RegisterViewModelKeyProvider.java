/*
 * keyName returns RegisterViewModel's qualified class name, and checkNotNullFromProvides throws if
 * that value is null.
 */
package br.com.jalvirel.gastro.modules.register;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class RegisterViewModelKeyProvider implements FactoryContract {
  public static String keyName() {
    return Preconditions.checkNotNullFromProvides(RegisterViewModelName.qualifiedName());
  }
}
