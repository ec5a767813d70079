/*
 * Analytics event for the choice made in the address popup. It reports the chosen option's key as
 * address_type. The option is passed in directly or derived from a saved address type, and params
 * is built once at construction.
 */
package app.address3

import app.address2.UserAddress
import app.analytics3.Trackable

data class AddressSelectionSelected(
    private val option: AddressOption
) : Trackable {
    /**
     * A saved address type is mapped through toOption, so for example Home becomes HomeOption and
     * is sent as home.
     */
    constructor(addressType: UserAddress.AddressType) : this(addressType.toOption())

    override val key: String = "address_popup_selected"
    override val params: Map<String, Any> = mapOf(
        "address_type" to option.key,
    )

    /**
     * Closed set of popup choices, where each object's key is the exact string sent as
     * address_type.
     */
    sealed interface AddressOption {
        val key: String

        object LoginOption : AddressOption {
            override val key: String = "login"
        }

        object SearchOption : AddressOption {
            override val key: String = "search"
        }

        object NewAddressOption : AddressOption {
            override val key: String = "new_address"
        }

        object HomeOption : AddressOption {
            override val key: String = "home"
        }

        object WorkOption : AddressOption {
            override val key: String = "work"
        }

        object MyAddressOption : AddressOption {
            override val key: String = "my_address"
        }

        object GpsOption : AddressOption {
            override val key: String = "gps"
        }
    }
}
