package campaign

import br.com.jalvirel.gastro.modules.campaign.product.domain.FetchProductsCampaignUseCase.FetchFailureReason

/**
 * Shared message and code of the campaign fetch failures: the message is the reason's code, and a
 * reason without its own code reports "unknown_error".
 */
object FetchFailureReasonDefaults {
    fun message(reason: FetchFailureReason): String = reason.code

    fun code(reason: FetchFailureReason): String = "unknown_error"
}
