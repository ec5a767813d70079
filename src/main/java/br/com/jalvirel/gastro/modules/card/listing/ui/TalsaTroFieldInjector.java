/*
 * Lets generated injection code fill four TalsaTroActivity fields one at a time, each setter
 * taking the activity and the value to store.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui;

import listing.card.ListingCard;
import mapper.Mapper;
import app.card2.CardPickerFactory;
import app.remoteconfig.ConfigStore;
import app.payment.type.PaymentSummary;
import app.strings.CardEditorFactory;

/**
 * Static setters that write straight into TalsaTroActivity fields; nothing is checked, so a
 * null argument is stored as given.
 */
public final class TalsaTroFieldInjector {
  /**
   * TalsaTroActivity's fields must stay non-private, because these setters assign them directly
   * from this package.
   */
  public static void injectCardAddingLauncherProvider(TalsaTroActivity talsaTroActivity,
      CardPickerFactory cardAddingLauncherProvider) {
    talsaTroActivity.cardAddingLauncherProvider = cardAddingLauncherProvider;
  }

  public static void injectCardPickerProvider(TalsaTroActivity talsaTroActivity,
      CardEditorFactory cardEditorFactory) {
    // A CardEditorFactory is stored in the field named cardPickerProvider; the parameter type
    // fixes what is kept there.
    talsaTroActivity.cardPickerProvider = cardEditorFactory;
  }

  public static void injectCardMapper(TalsaTroActivity talsaTroActivity,
      Mapper<PaymentSummary, ListingCard> mapper) {
    talsaTroActivity.cardMapper = mapper;
  }

  public static void injectRemoteConfigProvider(TalsaTroActivity talsaTroActivity,
      ConfigStore configStore) {
    talsaTroActivity.remoteConfigProvider = configStore;
  }
}
