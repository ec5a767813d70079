/*
 * Names the delivery choices; each carries an Int id from StringIds that displayName returns.
 */
package br.com.jalvirel.gastro.models.coupon

import app.legacy.StringIds

enum class DeliveryMethodEnum(private val displayNameId: Int) {
    DELIVERY(StringIds.delivery),
    PICKUP(StringIds.pickup),
    ALL(StringIds.all);

    val displayName: Int
        get() = displayNameId
}
