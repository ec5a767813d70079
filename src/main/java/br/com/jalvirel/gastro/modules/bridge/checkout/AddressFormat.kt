/*
 * Builds one readable address line from an Address. Each field that is neither null nor empty is
 * appended with its own separator, and the rest are skipped.
 */
package br.com.jalvirel.gastro.modules.bridge.checkout

import br.com.jalvirel.gastro.models.Address

fun Address.formatAddress(): String {
    return buildAddressLine()
}

/**
 * Example: street "Rua A", number "10" and city "Y" give "Rua A, 10, Y". With no street, the text
 * begins with ", 10".
 */
private fun Address.buildAddressLine(): String {
    var address = ""
    if (!street.isNullOrEmpty()) {
        address = street.toString()
    }
    if (!number.isNullOrEmpty()) {
        address += ", ${number}"
    }
    if (!complement.isNullOrEmpty()) {
        address += ", ${complement}"
    }
    if (!district.isNullOrEmpty()) {
        address += " - ${district}"
    }
    if (!city.isNullOrEmpty()) {
        address += ", ${city}"
    }
    if (!state.isNullOrEmpty()) {
        address += " - ${state}"
    }
    if (!postalCode.isNullOrEmpty()) {
        address += ", CEP: ${postalCode}"
    }
    return address
}
