package br.com.jalvirel.gastro.modules.address.selection.ui;

/**
 * BaseAddressSelectionBottomSheetDialogFragment casts its generated component to this type before
 * injecting; the injection sets the sheet's dependenciesFactory and dependencies.
 */
public interface AddressSelectionBottomSheetInjector {
  void inject(AddressSelectionBottomSheetDialogFragment fragment);
}
