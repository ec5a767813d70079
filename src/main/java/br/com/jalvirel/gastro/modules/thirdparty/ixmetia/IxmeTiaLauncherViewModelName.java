/*
 * qualifiedName returns a constant fully qualified class name string for IxmeTiaLauncherViewModel.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

public final class IxmeTiaLauncherViewModelName {
  public static String qualifiedName() {
    return "br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaLauncherViewModel";
  }
}
