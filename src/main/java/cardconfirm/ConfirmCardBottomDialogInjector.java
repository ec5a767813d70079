package cardconfirm;

import br.com.jalvirel.gastro.modules.checkout.card.ConfirmCardBottomDialogFragment;

/**
 * BaseBottomSheetDialogFragment casts its generated component to this type before injecting; the
 * injection sets the sheet's appMetricsTracker and remoteConfigProvider.
 */
public interface ConfirmCardBottomDialogInjector {
  void inject(ConfirmCardBottomDialogFragment fragment);
}
