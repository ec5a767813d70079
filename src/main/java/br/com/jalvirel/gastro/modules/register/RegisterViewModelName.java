/*
 * qualifiedName returns a constant fully qualified class name string for RegisterViewModel.
 */
package br.com.jalvirel.gastro.modules.register;

public final class RegisterViewModelName {
  public static String qualifiedName() {
    return "br.com.jalvirel.gastro.modules.register.RegisterViewModel";
  }
}
