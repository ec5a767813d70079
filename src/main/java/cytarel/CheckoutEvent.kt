/*
 * Base for the checkout coupon analytics events; params default to an empty map unless a subclass
 * overrides them.
 */
package cytarel

import app.analytics3.Trackable

internal sealed class CheckoutEvent : Trackable {
    override val params: Map<String, Any> = emptyMap()
}
