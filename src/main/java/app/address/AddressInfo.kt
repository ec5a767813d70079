/*
 * Exposes an address's coordinates, geo location, display name and type, plus an optional id,
 * street, city and state.
 */
package app.address

import address2.GeoLocation

interface AddressInfo {
    val city: String?
    val id: Int?
    val latitude: Double
    val location: GeoLocation
    val longitude: Double
    val name: String
    val state: String?
    val street: String?
    val type: String
}
