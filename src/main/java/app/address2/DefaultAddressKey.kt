package app.address2

/** Type key of an address that has no type of its own (one found from the device location). */
const val defaultAddressKey = "DEFAULT"
