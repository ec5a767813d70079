/*
 * Exception with no fields, so its type alone marks the no-connection case.
 */
package br.com.jalvirel.gastro.domain.exception

class NoInternetConnectionException : Exception()
