/*
 * Defines the closed set of card tokenization failures: four singleton cases plus Unknown, which
 * keeps another Throwable privately.
 */
package br.com.jalvirel.gastro.modules.card.tokenization.domain.model

sealed class TokenizeError : Exception() {
  data object InvalidResponse : TokenizeError()
  data object NoContractsToTokenize : TokenizeError()
  data object TokenNotFound : TokenizeError()
  data object TokenPathInvalid : TokenizeError()
  class Unknown(private val throwable: Throwable) : TokenizeError()
}
