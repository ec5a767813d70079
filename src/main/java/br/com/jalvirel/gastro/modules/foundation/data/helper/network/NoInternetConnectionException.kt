/*
 * Throwable that signals that no internet connection is available.
 */
package br.com.jalvirel.gastro.modules.foundation.data.helper.network

class NoInternetConnectionException : Throwable()
