/*
 * Singleton Throwables raised when a JSON path query has an invalid path, an unsupported element
 * operation or an out-of-range index.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

sealed class JsonPathQueryError : Throwable() {
    object InvalidPath: JsonPathQueryError()
    object ElementNotSupportArrayQuery: JsonPathQueryError()
    object ElementNotSupportQueryAll: JsonPathQueryError()
    object ElementNotSupportQueryFromKey: JsonPathQueryError()
    object IndexOfBounds: JsonPathQueryError()
}
