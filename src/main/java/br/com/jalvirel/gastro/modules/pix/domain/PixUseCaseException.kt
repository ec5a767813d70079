/*
 * Sealed PIX use-case failures; a cancellation passes its reason as the message.
 */
package br.com.jalvirel.gastro.modules.pix.domain

sealed class PixUseCaseException(message: String) : Throwable(message) {

    data class OrderCancelled(val reason: String) : PixUseCaseException(reason)
}
