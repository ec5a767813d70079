/*
 * Builds the fixed header row of the address list from the current address load state. The title
 * is the same string resource in every state. The description is either the loaded address's own
 * text or a string resource specific to that state, and the row is always typed Fixed.
 */
package addressmapper

import android.content.Context
import addressres.ActivityLoginBinding
import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress
import br.com.jalvirel.gastro.modules.address.selection.ui.UiAddress.AddressType
import mapper.Mapper
import app.address2.AddressLoadState

internal class AddressHeaderMapper(context: Context) : Mapper<AddressLoadState, UiAddress> {

    /**
     * Resources are read once here, so each map call only looks up strings.
     */
    private val resources = context.resources

    override fun map(from: AddressLoadState): UiAddress {
        val title = resources.getString(ActivityLoginBinding.HEADER_TITLE)
        val description = when (from) {
            is AddressLoadState.Loaded -> {
                // A null description falls back to the address name.
                from.address.description ?: from.address.name
            }

            AddressLoadState.Idle -> {
                resources.getString(ActivityLoginBinding.IDLE_TEXT)
            }

            AddressLoadState.Empty -> {
                resources.getString(ActivityLoginBinding.EMPTY_TEXT)
            }

            is AddressLoadState.Loading -> {
                resources.getString(ActivityLoginBinding.LOADING_TEXT)
            }

            AddressLoadState.Failed -> {
                resources.getString(ActivityLoginBinding.FAILED_TEXT)
            }
        }
        return UiAddress(
            addressType = AddressType.Fixed,
            title = title,
            description = description,
        )
    }
}
