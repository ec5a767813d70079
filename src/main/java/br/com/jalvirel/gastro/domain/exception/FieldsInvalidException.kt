/*
 * Groups several FieldInvalidException instances so that one throw can report many invalid fields.
 */
package br.com.jalvirel.gastro.domain.exception

open class FieldsInvalidException(val fieldInvalidException: Array<FieldInvalidException>) : Exception()
