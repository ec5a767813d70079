package app.coupon.analytics

import app.coupon2.EvnoVo

data class EvnoVoPurchaseConfirmClicked(
    override val evnoVo: EvnoVo
) : EvnoVoEvent {
    override val key: String = "coupon_packages_detail_confirm_clicked"

    /**
     * A getter, so params are recomputed from evnoVo on every read.
     */
    override val params: Map<String, Any?> get() = toParams()
}
