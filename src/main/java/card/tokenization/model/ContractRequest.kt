/*
 * Describes a call to make as a serializable value: a url, a method that defaults to POST, and
 * optional arrays of query items, headers, static and dynamic fields. Because the data class holds
 * arrays, equals and hashCode are overridden so that equality follows array contents, not array
 * identity.
 */
package card.tokenization.model

import kotlinx.serialization.Serializable

@Serializable
data class ContractRequest(
    val url: String,
    val method: String? = "POST",
    val queryItems: Array<HashItem>?,
    val staticFields: Array<StaticField>?,
    val dynamicFields: Array<DynamicField>?,
    val headers: Array<HashItem>?
) {
    // Arrays are compared by content; method is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContractRequest

        if (url != other.url) return false
        // Each nullable array is checked the same way: both null counts as equal, only one null
        // fails, otherwise the arrays must match element by element.
        if (queryItems != null) {
            if (other.queryItems == null) return false
            if (!queryItems.contentEquals(other.queryItems)) return false
        } else if (other.queryItems != null) return false
        if (staticFields != null) {
            if (other.staticFields == null) return false
            if (!staticFields.contentEquals(other.staticFields)) return false
        } else if (other.staticFields != null) return false
        if (dynamicFields != null) {
            if (other.dynamicFields == null) return false
            if (!dynamicFields.contentEquals(other.dynamicFields)) return false
        } else if (other.dynamicFields != null) return false
        if (headers != null) {
            if (other.headers == null) return false
            if (!headers.contentEquals(other.headers)) return false
        } else if (other.headers != null) return false

        return true
    }

    /**
     * Combines the same five values as equals, each weighted by 31, with null arrays adding 0, so
     * equal requests hash alike. Two requests that differ only in method get the same hash.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (queryItems?.contentHashCode() ?: 0)
        result = 31 * result + (staticFields?.contentHashCode() ?: 0)
        result = 31 * result + (dynamicFields?.contentHashCode() ?: 0)
        result = 31 * result + (headers?.contentHashCode() ?: 0)
        return result
    }
}
