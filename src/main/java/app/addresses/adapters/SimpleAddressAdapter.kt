package app.addresses.adapters

import app.legacy.LayoutIds
import app.legacy.ViewIds
import br.com.jalvirel.gastro.models.Address
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import za.c_2

class SimpleAddressAdapter(data: MutableList<Address>) :
    c_2<Address, BaseViewHolder>(LayoutIds.item_address, data) {
    override fun m(holder: BaseViewHolder, item: Address) {
        // Street as title and full address as subtitle, with no type-based labels.
        holder.setText(ViewIds.address_title, item.street)
            .setText(ViewIds.address_subtitle, item.fullAddress)
    }
}
