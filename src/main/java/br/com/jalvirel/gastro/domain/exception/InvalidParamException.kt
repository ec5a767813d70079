/*
 * Base exception for a rejected parameter, keeping the key private and an optional message.
 */
package br.com.jalvirel.gastro.domain.exception

open class InvalidParamException(private val param: String, message: String? = null) : Exception(message)
