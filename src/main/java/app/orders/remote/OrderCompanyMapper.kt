/*
 * Turns a remote company into an OrderCompany, replacing each missing id, name, image or phone
 * with an empty string.
 */
package app.orders.remote

import mapper.Mapper
import app.order2.OrderCompany

internal class OrderCompanyMapper : Mapper<RemoteCompany, OrderCompany?> {

    override fun map(from: RemoteCompany) = from.run {
        OrderCompany(
            id ?: "",
            name ?: "",
            image ?: "",
            phone ?: ""
        )
    }
}
