/*
 * Throwables raised when parsing an array segment of a JSON path.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

sealed class JsonPathArrayParseError: Throwable() {
    object KeyCannotBeEmpty: JsonPathArrayParseError()
    object FilterNotSupported: JsonPathArrayParseError()
}
