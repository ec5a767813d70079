package result

import br.com.jalvirel.gastro.models.Address

/**
 * Outcome of fetching address suggestions (SuggestionsInteractor -> SuggestionsResponseListener):
 * the suggested addresses, or the error the request failed with.
 */
sealed class AddressItem {
    class Success(val addresses: List<Address>) : AddressItem()
    class LegacyAction(val error: Throwable) : AddressItem()
}
