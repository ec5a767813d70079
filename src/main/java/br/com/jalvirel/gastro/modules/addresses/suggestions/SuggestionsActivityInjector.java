package br.com.jalvirel.gastro.modules.addresses.suggestions;

/**
 * The object from SuggestionsInjectableActivity.generatedComponent() must implement this, or the cast there throws.
 */
public interface SuggestionsActivityInjector {
   void inject(SuggestionsActivity activity);
}
