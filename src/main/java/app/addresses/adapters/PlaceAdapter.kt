/*
 * Binds each address to the item_place row with its address line as the title and a fixed place
 * icon, and keeps the accessory view visible because setGone is passed false.
 */
package app.addresses.adapters

import app.legacy.DrawableIds
import app.legacy.LayoutIds
import app.legacy.ViewIds
import br.com.jalvirel.gastro.models.Address
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class PlaceAdapter(data: MutableList<Address>) :
    BaseQuickAdapter<Address, BaseViewHolder>(LayoutIds.item_place, data) {
    override fun convert(holder: BaseViewHolder, item: Address) {
        holder.setText(ViewIds.place_title, item.addressLine)
        holder.setImageResource(ViewIds.place_icon, DrawableIds.ic_place)
        holder.setGone(ViewIds.place_accessory, false)
    }
}
