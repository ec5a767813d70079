/*
 * Bundles several InvalidParamException instances so that callers can report every rejected
 * parameter together.
 */
package br.com.jalvirel.gastro.domain.exception

class InvalidParamsException(val params: Array<InvalidParamException>) : Exception()
