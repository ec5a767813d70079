/*
 * Converts a decoded CompanyDto into Company2, turning null flags into false and a null minimum
 * order price into 0f.
 */
package app.company.dto

import app.company3.Company2
import app.company3.CompanyType
import mapper.Mapper

internal class CompanyMapper : Mapper<CompanyDto, Company2> {

    /**
     * with(from) makes the DTO the receiver, so bare names and the ratings(), tags(), highlight()
     * and icons() calls resolve against it.
     */
    override fun map(from: CompanyDto): Company2 = with(from) {
        // Categories with a null name are dropped. companyType is read from partnerIntegration,
        // not from the company_type field.
        Company2(
            uuid = uuid,
            name = name,
            image = imageUrl,
            rating = score,
            cookingTime = cookingTime,
            minimumOrderPrice = minimumOrderPrice ?: 0f,
            canPickup = canPickup ?: false,
            isOnline = isOnline ?: false,
            isNew = isNew ?: false,
            delivery = ratings(),
            availableCouponsCount = availableCouponsCount,
            categories = categories?.mapNotNull { it.name } ?: emptyList(),
            campaigns = tags(),
            highlight = highlight(),
            icons = icons(),
            companyType = CompanyType.fromValue(partnerIntegration)
        )
    }

}
