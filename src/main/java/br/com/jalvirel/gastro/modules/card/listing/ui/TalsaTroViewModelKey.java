/*
 * Returns one fixed string, which TalsaTroViewModelKeyProvider hands out as the view-model key.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui;

public final class TalsaTroViewModelKey {
  public static String getViewModelName() {
    return "br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroViewModel";
  }
}
