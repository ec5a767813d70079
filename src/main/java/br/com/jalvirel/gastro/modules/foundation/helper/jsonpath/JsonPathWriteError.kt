/*
 * Throwable raised when a JSON path cannot be used for writing.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

sealed class JsonPathWriteError: Throwable() {
    object NotSupportedPathToWrite: JsonPathWriteError()
}
