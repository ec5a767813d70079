package br.com.jalvirel.gastro.modules.register;

import dagger.internal.Preconditions;

public final class RegisterViewModelKeyProvider implements Wg.a_2 {
  public static String keyName() {
    // The key comes from qualifiedName(), so both depend on that one string.
    return Preconditions.checkNotNullFromProvides(RegisterViewModelName.qualifiedName());
  }
}
