/*
 * Turns a campaign products response into a ProductsCampaignLoaded result by passing the badge and
 * each product to injected mappers and copying the total and paging values unchanged.
 */
package app.campaign.remote

import app.campaign.Campaign
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult
import mapper.Mapper
import menu.Product

internal class ProductsCampaignResponseToDomainMapper(
    private val productsDtoToDomainMapper: Mapper<ProductDto, Product>,
    private val campaignDtoToDomainMapper: Mapper<CampaignDto, Campaign>,
) : Mapper<ProductsCampaignResponseDto, FetchResult.ProductsCampaignLoaded> {
    override fun map(from: ProductsCampaignResponseDto): FetchResult.ProductsCampaignLoaded {
        val campaign = campaignDtoToDomainMapper.map(from.badge)
        // Products keep the order of the response list, and an empty list yields an empty product
        // list.
        val products = from.data.map(productsDtoToDomainMapper::map)

        return FetchResult.ProductsCampaignLoaded(
            campaign = campaign,
            products = products,
            total = from.total,
            page = from.page,
            pageSize = from.pageSize,
        )
    }
}
