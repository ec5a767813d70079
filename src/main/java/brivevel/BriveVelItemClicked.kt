/*
 * Tracks a click on a coupon package, sending the EvnoVo's value, id, quantity and validity in
 * days along with the ClickOrigin key.
 */
package brivevel

import app.coupon2.EvnoVo

internal data class BriveVelItemClicked(
    private val index: Int,
    private val evnoVo: EvnoVo,
    private val clickOrigin: ClickOrigin,
) : BriveVelEvent {
    override val key = "coupon_packages_item_clicked"

    override val params = mapOf(
        "index" to index + 1,
        "value" to evnoVo.value,
        "id" to evnoVo.id,
        "quantity" to evnoVo.quantity,
        "validity" to evnoVo.validityInDays,
        "click_origin" to clickOrigin.key,
    )
}
