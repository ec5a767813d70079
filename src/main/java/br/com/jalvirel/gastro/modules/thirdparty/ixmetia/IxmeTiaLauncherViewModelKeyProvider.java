/*
 * keyName returns IxmeTiaLauncherViewModel's qualified class name, and checkNotNullFromProvides
 * throws if that value is null.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class IxmeTiaLauncherViewModelKeyProvider implements FactoryContract {
  public static String keyName() {
    return Preconditions.checkNotNullFromProvides(IxmeTiaLauncherViewModelName.qualifiedName());
  }
}
