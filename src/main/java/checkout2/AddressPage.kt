/*
 * Gson fills this paged address response from its "data", "_links", "limit" and "start" keys.
 * Callers read the address list and the links through the getters.
 */
package checkout2

import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.models.Links
import com.google.gson.annotations.SerializedName

open class AddressPage{
    /**
     * Every field stays null until Gson fills it, or stays null if its key is missing from the
     * JSON.
     */
    @SerializedName("data")
    private var data: List<Address>? = null

    @SerializedName("_links")
    private var links: Links? = null

    @SerializedName("limit")
    private var limit: Int? = null

    @SerializedName("start")
    private var start: Int? = null

    fun getData() = data

    fun getLinks() = links

}
