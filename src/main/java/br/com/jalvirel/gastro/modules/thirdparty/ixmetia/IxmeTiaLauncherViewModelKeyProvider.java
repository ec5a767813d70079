package br.com.jalvirel.gastro.modules.thirdparty.ixmetia;

public final class IxmeTiaLauncherViewModelKeyProvider implements Wg.a_2 {
  public static String keyName() {
    // The key is derived from qualifiedName(), so changing that string changes the key.
    return Xf.b_2.d(IxmeTiaLauncherViewModelName.qualifiedName());
  }
}
