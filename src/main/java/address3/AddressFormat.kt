/*
 * Extension functions turn an AddressDto into display strings and a domain address type. Each
 * public function hands off to one private builder: a one-line address, a short summary, a full
 * address, or a type mapping. The string builders add only non-blank parts, in a fixed order, and
 * put separators through appendIfNotBlank. The full form returns an existing formatted value in
 * place of the parts. No state is kept between calls.
 */
package address3

import app.address2.UserAddress
import app.common.util.appendIfNotBlank

fun AddressDto.formatAddress(): String = buildAddressLine()

fun AddressDto.formatSummary(): String = buildSummaryLine()

fun AddressDto.formatFullAddress(): String = buildFullAddress()

fun AddressDto.resolveType(): UserAddress.AddressType = mapAddressType()

private fun AddressDto.buildAddressLine(): String {
    val builder = StringBuilder()
    if (!street.isNullOrBlank()) {
        builder.append(street)
    }
    if (!number.isNullOrBlank()) {
        builder.appendIfNotBlank(", ")
        builder.append(number)
    }
    if (!district.isNullOrBlank()) {
        builder.appendIfNotBlank(" - ")
        builder.append(district)
    }
    if (!city.isNullOrBlank()) {
        builder.appendIfNotBlank(" - ")
        builder.append(city)
    }
    return builder.toString()
}

private fun AddressDto.buildSummaryLine(): String {
    val builder = StringBuilder("")
    // A blank street is still appended here, so the blank check below treats a null street and a
    // blank street alike.
    street?.let { builder.append(it) }
    // Without a street, fall back to district and city
    if (builder.isBlank()) {
        if (!district.isNullOrBlank()) {
            builder.append(district)
        }
        if (!city.isNullOrBlank()) {
            builder.appendIfNotBlank(", ")
            builder.append(city)
        }
        return builder.toString()
    }
    // Once a street is present, district and city are never used; street "Rua A" with number "10"
    // yields "Rua A, 10".
    if (!number.isNullOrBlank()) {
        builder.append(", " + number)
    }
    return builder.toString()
}

private fun AddressDto.buildFullAddress(): String {
    // A preformatted address takes precedence over the individual parts
    val builder = StringBuilder(formatted.orEmpty())
    // A null or empty formatted value leaves the builder empty, so the parts below build the
    // address from scratch.
    if (builder.isNotBlank()) {
        return builder.toString()
    }

    street?.let { builder.append(it) }
    if (!number.isNullOrBlank()) {
        builder.appendIfNotBlank(", ")
        builder.append(number)
    }
    if (!complement.isNullOrBlank()) {
        builder.appendIfNotBlank(", ")
        builder.append(complement)
    }
    if (!district.isNullOrBlank()) {
        builder.appendIfNotBlank(" - ")
        builder.append(district)
    }
    if (!city.isNullOrBlank()) {
        builder.appendIfNotBlank(", ")
        builder.append(city)
    }
    if (!state.isNullOrBlank()) {
        builder.appendIfNotBlank(" - ")
        builder.append(state)
    }
    // The "CEP" and "Referência" labels belong to the separator strings, so each label appears
    // only together with its value.
    if (!postalCode.isNullOrBlank()) {
        builder.appendIfNotBlank(", CEP: ")
        builder.append(postalCode)
    }
    if (!reference.isNullOrBlank()) {
        builder.appendIfNotBlank(", Referência: ")
        builder.append(reference)
    }
    return builder.toString()
}

private fun AddressDto.mapAddressType(): UserAddress.AddressType {
    // Matching is exact and case-sensitive: "home", null or any other value maps to Other.
    return when (type) {
        "HOME" -> {
            UserAddress.AddressType.Home
        }

        "WORK" -> {
            UserAddress.AddressType.Work
        }

        else -> {
            UserAddress.AddressType.Other
        }
    }
}
