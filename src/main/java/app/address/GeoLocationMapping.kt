package app.address

import address2.GeoLocation

/** The address's coordinates as a [GeoLocation]. */
fun AddressInfo.toGeoLocation(): GeoLocation = GeoLocation(latitude, longitude)
