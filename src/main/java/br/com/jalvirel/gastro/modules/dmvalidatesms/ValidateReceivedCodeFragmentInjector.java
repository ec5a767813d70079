package br.com.jalvirel.gastro.modules.dmvalidatesms;

/**
 * Whatever generatedComponent() returns for this fragment must implement this type, because injectOnce casts to it.
 */
public interface ValidateReceivedCodeFragmentInjector {
  void inject(ValidateReceivedCodeFragment validateReceivedCodeFragment);
}
