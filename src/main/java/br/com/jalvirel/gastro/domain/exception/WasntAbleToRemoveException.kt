/*
 * Exception with no message, cause or fields of its own; only its type carries meaning.
 */
package br.com.jalvirel.gastro.domain.exception

class WasntAbleToRemoveException : Exception()
