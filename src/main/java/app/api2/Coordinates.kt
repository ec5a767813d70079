/*
 * Holds a latitude and a longitude as private strings that nothing in this class reads.
 */
package app.api2

class Coordinates
constructor(
        private val lat: String,
        private val lng: String
)
