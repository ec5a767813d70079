/*
 * Binds addresses to the item_address row, choosing the title by address type; the subtitle is
 * always the formatted address.
 */
package app.addresses.adapters

import app.legacy.LayoutIds
import app.legacy.ViewIds
import br.com.jalvirel.gastro.domain.model.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class PurchaseAddressAdapter(data: MutableList<Address>) :
    BaseQuickAdapter<Address, BaseViewHolder>(LayoutIds.item_address, data) {
    override fun convert(holder: BaseViewHolder, item: Address) {
        // Home and work codes get their fixed labels. Any other type uses the address name, or the
        // street when the name is null.
        when (item.type) {
            DMAddressType.home.code -> {
                holder.setText(ViewIds.address_title, DMAddressType.home.label)
                    .setText(ViewIds.address_subtitle, item.formatAddress())
            }
            DMAddressType.work.code -> {
                holder.setText(ViewIds.address_title, DMAddressType.work.label)
                    .setText(ViewIds.address_subtitle, item.formatAddress())
            }
            else -> {
                holder.setText(ViewIds.address_title, item.name ?: item.street)
                    .setText(ViewIds.address_subtitle, item.formatAddress())
            }
        }
    }
}
