/*
 * Turns a product fetch failure into a displayable error. An API failure keeps its own
 * description, while any other reason falls back to the generic error title and message strings.
 * Both cases use the same error icon.
 */
package product.selection

import br.com.jalvirel.gastro.R
import mapper.Mapper
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FailureReason
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FetchResult
import br.com.jalvirel.gastro.modules.product.ui.UiProductError

object SelectedProductMapper : Mapper<FetchResult.Failure, UiProductError> {

    override fun map(from: FetchResult.Failure): UiProductError {
        return when (val reason = from.reason) {
            is FailureReason.Api -> UiProductError.Described(
                description = reason.description,
                iconRes = R.drawable.ic_error
            )

            else -> UiProductError.ResDescribed(
                titleRes = R.string.error_title,
                messageRes = R.string.error_description,
                iconRes = R.drawable.ic_error
            )
        }
    }

}
