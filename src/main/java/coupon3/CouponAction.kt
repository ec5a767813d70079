/*
 * Two actions: a shared filter singleton, or a link instance carrying its target.
 */
package coupon3

sealed class CouponAction {
    object FilterAction : CouponAction() {
        override fun toString() = "filter"
    }

    class LinkAction(val link: String) : CouponAction() {
        override fun toString() = "link"
    }
}
