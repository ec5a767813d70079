/*
 * Identifies an order to open; only id is required, and the partner defaults to NoPartner.
 */
package order.navigation

import app.order2.Partner

public data class OrderToLaunch(val id: String, val companyId: String? = null, val code: String? = null, val type: Partner = Partner.NoPartner)
