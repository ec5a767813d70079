/*
 * Exception whose nullable message string is passed straight to the Exception constructor.
 */
package br.com.jalvirel.gastro.domain.exception

class OrderTrackingException(message: String?) : Exception(message)
