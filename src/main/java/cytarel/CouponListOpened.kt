/*
 * Tracks opening the checkout coupon list; it keeps the empty params inherited from CheckoutEvent.
 */
package cytarel

internal data object CouponListOpened : CheckoutEvent() {
    override val key = "checkout_coupon_list_opened"
}
