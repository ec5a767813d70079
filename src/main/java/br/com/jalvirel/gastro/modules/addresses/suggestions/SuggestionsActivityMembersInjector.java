/*
 * A single static setter that stores the given TokenProvider in a SuggestionsActivity's
 * getTokenUseCase field.
 */
package br.com.jalvirel.gastro.modules.addresses.suggestions;

import app.account.TokenProvider;

public final class SuggestionsActivityMembersInjector {
   public static void injectGetTokenUseCase(SuggestionsActivity instance, TokenProvider getTokenUseCase) {
      instance.getTokenUseCase = getTokenUseCase;
   }
}
