/*
 * Binds each address to the item_address row with the street as the title and the full address as
 * the subtitle, whatever its type.
 */
package app.addresses.adapters

import app.legacy.LayoutIds
import app.legacy.ViewIds
import br.com.jalvirel.gastro.models.Address
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class SimpleAddressAdapter(data: MutableList<Address>) :
    BaseQuickAdapter<Address, BaseViewHolder>(LayoutIds.item_address, data) {
    override fun convert(holder: BaseViewHolder, item: Address) {
        holder.setText(ViewIds.address_title, item.street)
            .setText(ViewIds.address_subtitle, item.getFullAddress())
    }
}
