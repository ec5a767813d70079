/*
 * Converts a failed campaign product fetch into the error model the offer list shows, choosing its
 * icon and message from the failure reason.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchFailureReason
import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchResult.Failure
import campaignlink.CampaignLinkMessages
import mapper.Mapper
import style.IconResources
import style.MessageResources

object ProductErrorMapper : Mapper<Failure, UiProductOffersError> {
    override fun map(from: Failure): UiProductOffersError {
        // A missing campaign shows the empty icon, and every other failure shows the error icon.
        val icon = if (from.reason is FetchFailureReason.NotFoundFailure) {
            IconResources.EMPTY
        } else {
            IconResources.ERROR
        }

        // An Api failure gets no message here, and any unlisted reason falls back to the generic
        // error.
        val message = when (from.reason) {
            is FetchFailureReason.NotFoundFailure -> CampaignLinkMessages.NOT_FOUND
            is FetchFailureReason.Api -> null
            else -> MessageResources.GENERIC_ERROR
        }

        return UiProductOffersError(from.reason.message, message, icon)
    }
}
