package checkout2

import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.models.Links
import json.JsonField

/**
 * limit and start are parsed but have no getters. Only data and links can be read.
 */
open class AddressPage{
    @JsonField("data")
    private var data: List<Address>? = null

    @JsonField("_links")
    private var links: Links? = null

    @JsonField("limit")
    private var limit: Int? = null

    @JsonField("start")
    private var start: Int? = null

    fun getData() = data

    fun getLinks() = links

}
