/*
 * Maps the decoded payload to AvailableFilters and turns each null list into an empty one.
 */
package app.company.dto

import app.company.listing.AvailableFilters
import mapper.Mapper

internal class RemoteAvailableFiltersMapper : Mapper<RemoteAvailableFilters, AvailableFilters> {
    override fun map(from: RemoteAvailableFilters): AvailableFilters {
        // These names are trimmed, but payment names reach convertPaymentMethods untrimmed, so
        // padded values there may not match.
        val categories = from.categories?.map { it.name.trim() }.orEmpty()
        val badges = from.badges?.map { it.name.trim() }.orEmpty()
        val companyTypes = from.companyTypes?.map { it.name.trim() }.orEmpty()
        // A null paymentMethods gives an empty list, so no MachinePayment entry appears at all.
        val paymentMethods = from.paymentMethods?.let {
            convertPaymentMethods(it)
        }.orEmpty()

        return AvailableFilters(
            categories = categories,
            badges = badges,
            companyTypes = companyTypes,
            paymentMethods = paymentMethods,
        )
    }
}
