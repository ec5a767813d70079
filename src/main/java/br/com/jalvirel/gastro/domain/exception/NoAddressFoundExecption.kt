/*
 * Exception with no fields, so its type alone marks the no-address case.
 */
package br.com.jalvirel.gastro.domain.exception

class NoAddressFoundExecption : Exception()
