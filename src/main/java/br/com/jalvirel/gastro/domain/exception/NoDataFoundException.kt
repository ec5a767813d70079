/*
 * Exception with no fields, so its type alone marks the no-data case.
 */
package br.com.jalvirel.gastro.domain.exception

class NoDataFoundException : Exception()
