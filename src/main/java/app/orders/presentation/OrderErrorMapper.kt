package app.orders.presentation

import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import content.ContentStyle
import mapper.Mapper
import ui.widgets.GeneralError
import ui.widgets.TextResource

object OrderErrorMapper : Mapper<OrderError, GeneralError> {
    override fun map(from: OrderError): GeneralError {
        // ApiFailure shows its reason text as is, while Generic falls back to a fixed
        // resource message.
        val message = when (from) {
            is OrderError.ApiFailure -> TextResource.Raw(from.reason)
            OrderError.Generic -> TextResource.Res(ContentStyle.GENERIC_ERROR_MESSAGE)
        }

        // Both branches keep the error's code and the same main action.
        return GeneralError(
            code = from.errorCode,
            message = message,
            mainActionText = TextResource.Res(ContentStyle.MAIN_ACTION_TEXT),
        )
    }
}
