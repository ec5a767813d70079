package br.com.jalvirel.gastro.modules.core;

/**
 * Returns the fully qualified CoreViewModel class name, used as the key.
 */
public final class CoreViewModelName {
  public static String viewModelName() {
    return "br.com.jalvirel.gastro.modules.core.CoreViewModel";
  }
}
