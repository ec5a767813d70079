package app.coupon.analytics

import app.coupon2.EvnoVo

data object EvnoVoPurchaseCloseClicked : EvnoVoEvent {
    override val key: String = "coupon_packages_detail_close_clicked"

    override val params: Map<String, Any?> get() = toParams()

    /**
     * The object holds no package, so it is produced by toEvnoVo() on each access.
     */
    override val evnoVo: EvnoVo get() = toEvnoVo()
}
