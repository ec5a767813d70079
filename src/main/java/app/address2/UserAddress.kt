/*
 * Holds one user address and exposes it through AddressInfo. Street comes from fullAddress, type
 * from the address type's key, and location from toGeoLocation on each access.
 */
package app.address2

import address2.GeoLocation
import app.address.AddressInfo
import app.address.toGeoLocation

data class UserAddress(
    override val id: Int? = null,
    override val name: String = "",
    val description: String? = null,
    override val latitude: Double,
    override val longitude: Double,
    override val city: String? = null,
    override val state: String? = null,
    val fullAddress: String? = null,
    val addressType: AddressType = AddressType.Other,
) : AddressInfo {

    override val street: String?
        get() = fullAddress

    override val type: String
        get() = addressKey

    /**
     * Computed once at construction from addressType, so type returns the same stored key for the
     * life of an instance.
     */
    private val addressKey = addressType.key

    override val location: GeoLocation
        get() = toGeoLocation()

    sealed interface AddressType {
        val key: String

        object Home : AddressType {
            private const val KEY = "HOME"
            override val key: String get() = KEY
        }

        object Work : AddressType {
            private const val KEY = "WORK"
            override val key: String get() = KEY
        }

        object Other : AddressType {
            private const val KEY = "OTHER"
            override val key: String get() = KEY
        }

        // Has no constant of its own, and its key is whatever defaultAddressKey holds when read.
        object Unspecified : AddressType {
            override val key: String get() = defaultAddressKey
        }
    }
}
