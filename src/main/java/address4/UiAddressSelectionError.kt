/*
 * Bundles the type of an address load failure with optional message text and resource ids for
 * display.
 */
package address4

import br.com.jalvirel.gastro.modules.address.selection.domain.AddressRepository

data class UiAddressSelectionError(
    val message: String?,
    val messageRes: Int?,
    val titleRes: Int?,
    val actionRes: Int?,
    val iconRes: Int?,
    val type: AddressRepository.LoadError,
)
