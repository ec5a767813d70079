/*
 * Throwables raised when parsing a JSON path. InvalidPath keeps its wrapped throwable privately,
 * not as the Throwable cause.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

sealed class JsonPathParseError: Throwable() {
    object EmptyPath: JsonPathParseError()
    object RootInWrongPlace: JsonPathParseError()
    object InvalidStart: JsonPathParseError()
    object InvalidEnd: JsonPathParseError()
    class InvalidPath(private val throwable: Throwable): JsonPathParseError()
}
