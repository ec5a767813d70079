/*
 * IOException subclass with no data, so any handler catching IOException also catches it.
 */
package br.com.jalvirel.gastro.domain.exception

import java.io.IOException

class NoCredentialException : IOException()
