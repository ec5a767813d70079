package product.selection

import br.com.jalvirel.gastro.R
import mapper.Mapper
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FailureReason
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FetchResult
import br.com.jalvirel.gastro.modules.product.ui.ProductError

object SelectedProductMapper : Mapper<FetchResult.Failure, ProductError> {

    override fun map(from: FetchResult.Failure): ProductError {
        // API failures keep the server's own description; any other reason falls back to the
        // generic title and description resources, with the same icon.
        return when (val reason = from.reason) {
            is FailureReason.ApiReason -> ProductError.Described(
                description = reason.description,
                iconResources = R.drawable.ic_error
            )

            else -> ProductError.ResDescribed(
                titleResource = R.string.error_title,
                descriptionResource = R.string.error_description,
                iconResources = R.drawable.ic_error
            )
        }
    }

}
