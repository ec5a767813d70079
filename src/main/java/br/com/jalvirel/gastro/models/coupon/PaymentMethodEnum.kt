/*
 * Names the payment choices, ALL included; each carries an Int id from StringIds, which
 * displayName returns.
 */
package br.com.jalvirel.gastro.models.coupon

import app.legacy.StringIds

enum class PaymentMethodEnum(private val displayNameId: Int) {
    MONEY(StringIds.money),
    MACHINE(StringIds.machine),
    ONLINE(StringIds.online),
    PIX(StringIds.pix),
    ALL(StringIds.all);

    val displayName: Int
        get() = displayNameId
}
