package app.company.dto

import app.company.model.Company
import app.company3.CompanyType
import mapper.Mapper

internal class CompanyMapper : Mapper<CompanyDto, Company> {

    /**
     * Absent price and flag fields become 0 or false, so the model cannot tell a missing value
     * from a real zero or false. Categories without a name are dropped from tags.
     */
    override fun map(from: CompanyDto): Company = with(from) {
        Company(
            id = uuid,
            name = name,
            icon = imageUrl,
            rating = score,
            grossPrice = cookingTime,
            minimumOrderPrice = minimumOrderPrice ?: 0f,
            canPickup = canPickup ?: false,
            isOnline = isOnline ?: false,
            isNew = isNew ?: false,
            delivery = ratings(),
            availableCouponsCount = availableCouponsCount,
            tags = categories?.mapNotNull { it.name } ?: emptyList(),
            campaigns = tags(),
            highlight = highlight(),
            icons = icons(),
            type = CompanyType.from(partnerIntegration)
        )
    }

}
