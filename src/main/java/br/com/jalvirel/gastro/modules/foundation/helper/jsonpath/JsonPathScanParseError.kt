/*
 * Throwable raised when a JSON path scan element fails parsing.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

sealed class JsonPathScanParseError: Throwable() {
    object InvalidScanElement: JsonPathScanParseError()
}
