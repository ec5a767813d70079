/*
 * Exception for one invalid field, holding an integer field code and messageIdRes.
 */
package br.com.jalvirel.gastro.domain.exception

open class FieldInvalidException(
    val field: Int,
    val messageIdRes: Int
) : Exception()
