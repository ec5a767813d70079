/*
 * Contract for saving and looking up header objects per endpoint, where a lookup may return null.
 */
package analytics.batch

import com.clevertap.android.sdk.network.EndpointId
import org.json.JSONObject

interface EndpointHeaderStore {
    fun setHeaders(allHeaders: JSONObject, endpointId: EndpointId)
    fun getHeaders(endpointId: EndpointId): JSONObject?
}
