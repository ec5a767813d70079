package br.com.jalvirel.gastro.modules.addresses.suggestions;

import app.account.TokenProvider;

public final class SuggestionsActivityMembersInjector {
   /**
    * Sets tokenUseCase directly, with no null check.
    */
   public static void injectLocationRepository(SuggestionsActivity instance, TokenProvider locationRepository) {
      instance.getTokenUseCase = locationRepository;
   }
}
