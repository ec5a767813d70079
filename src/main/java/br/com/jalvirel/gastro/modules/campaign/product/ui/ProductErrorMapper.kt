package br.com.jalvirel.gastro.modules.campaign.product.ui

import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchFailureReason
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult.ProductsCampaignFailure
import campaignlink.CampaignLinkMessages
import mapper.Mapper
import style.IconResources
import style.MessageResources

object ProductErrorMapper : Mapper<ProductsCampaignFailure, UiProductOffersError> {
    override fun map(from: ProductsCampaignFailure): UiProductOffersError {
        // NotFound shows the empty-state icon. Every other failure shows the error icon.
        val icon = if (from.message is FetchFailureReason.NotFoundFailure) {
            IconResources.EMPTY
        } else {
            IconResources.ERROR
        }

        // ApiFailure gets no secondary message, leaving only its own text.
        val message = when (from.message) {
            is FetchFailureReason.NotFoundFailure -> CampaignLinkMessages.NOT_FOUND
            is FetchFailureReason.ApiFailure -> null
            else -> MessageResources.GENERIC_ERROR
        }

        return UiProductOffersError(from.message.message, message, icon)
    }
}
