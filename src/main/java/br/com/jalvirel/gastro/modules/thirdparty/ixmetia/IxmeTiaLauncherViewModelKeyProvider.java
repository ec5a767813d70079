package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

import dagger.internal.Preconditions;

public final class IxmeTiaLauncherViewModelKeyProvider implements Wg.a_2 {
  public static String keyName() {
    // The key is derived from qualifiedName(), so changing that string changes the key.
    return Preconditions.checkNotNullFromProvides(IxmeTiaLauncherViewModelName.qualifiedName());
  }
}
