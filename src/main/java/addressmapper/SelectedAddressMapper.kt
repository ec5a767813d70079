/*
 * Converts a failed address load into a UI error. It starts from the shared legacy title, message
 * and action resources plus the default icon, then overrides some of them according to the failure
 * reason. The original reason is passed along with the resolved fields.
 */
package addressmapper

import address4.UiAddressSelectionError
import addressres.ActivityLoginBinding
import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository
import commonres.IconResources
import commonres.LegacyErrorMapper
import mapper.Mapper

internal object SelectedAddressMapper : Mapper<AddressRepository.LoadResult.Failure, UiAddressSelectionError> {
    override fun map(from: AddressRepository.LoadResult.Failure): UiAddressSelectionError {
        val reason = from.reason
        // The text message stays null except for ApiFailure, where the server description is
        // carried next to messageRes, which keeps its default.
        var message: String? = null
        var messageRes: Int = LegacyErrorMapper.MESSAGE_RES
        var titleRes: Int = LegacyErrorMapper.TITLE_RES
        var actionRes: Int = LegacyErrorMapper.ACTION_RES
        var iconRes: Int = IconResources.DEFAULT_ICON
        // GenericFailure changes nothing, so it gets every default value set above.
        when (reason) {
            is AddressRepository.LoadError.ApiFailure -> {
                message = reason.description
            }

            // Not-found and not-logged-in replace all four resources with their own.
            AddressRepository.LoadError.NotFoundFailure -> {
                iconRes = IconResources.NOT_FOUND_ICON
                titleRes = ActivityLoginBinding.NOT_FOUND_TITLE
                messageRes = ActivityLoginBinding.NOT_FOUND_MESSAGE
                actionRes = ActivityLoginBinding.NOT_FOUND_ACTION
            }

            AddressRepository.LoadError.NotLoggedInFailure -> {
                iconRes = IconResources.NOT_LOGGED_IN_ICON
                titleRes = ActivityLoginBinding.NOT_LOGGED_IN_TITLE
                messageRes = ActivityLoginBinding.NOT_LOGGED_IN_MESSAGE
                actionRes = ActivityLoginBinding.NOT_LOGGED_IN_ACTION
            }

            is AddressRepository.LoadError.GenericFailure -> Unit
        }
        return UiAddressSelectionError(
            message,
            messageRes,
            titleRes,
            actionRes,
            iconRes,
            reason,
        )
    }
}
