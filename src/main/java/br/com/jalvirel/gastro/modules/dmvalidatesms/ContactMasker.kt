/*
 * Masks a contact before display or tracking, with one strategy for email addresses and one for
 * phone numbers. Each masker also carries a type string and a separate name string, which differ
 * for phones ("phone" vs "phone_number"). Masking keeps the first two characters and hides the
 * rest, except the email domain and, for long phone numbers, the last four digits.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

internal sealed interface ContactMasker {

    val type: String

    val name: String

    fun mask(value: String): String

    data object EmailMasker : ContactMasker {

        override val type: String = "email"

        override val name: String = "email"

        override fun mask(value: String): String {
            // The first '@' splits the local part from the domain.
            val atIndex = value.indexOf('@')
            if (atIndex == -1) {
                // Se não for um email válido, mantém apenas os dois primeiros caracteres
                return if (value.length <= 2) value else value.take(2) + "****"
            }

            val firstTwoChars = value.substring(0, minOf(atIndex, 2))
            val maskedPart = "****"
            val domainPart = value.substring(atIndex)

            return "$firstTwoChars$maskedPart$domainPart"
        }

        override fun toString(): String = "Email"
    }

    data object PhoneMasker : ContactMasker {

        override val type: String = "phone"

        override val name: String = "phone_number"

        override fun mask(value: String): String {
            // Every non-digit is stripped first, so formatting characters never reach the output.
            // Input with at most two digits, including none, is returned as just those digits.
            val onlyDigits = value.replace(Regex("[^0-9]"), "")
            return if (onlyDigits.length <= 2) {
                onlyDigits
            } else {
                // For 3 to 7 digits, everything after the first two becomes stars. For example,
                // "12345" becomes "12***".
                if (onlyDigits.length <= 7) {
                    // Formato: xx***** (tamanho pequeno)
                    val firstTwoDigits = onlyDigits.substring(0, 2)
                    val maskedPart = "*".repeat(onlyDigits.length - 2)
                    "$firstTwoDigits$maskedPart"
                } else {
                    // Formato: xx****dddd (últimos 4 dígitos)
                    val firstTwoDigits = onlyDigits.substring(0, 2)
                    // For 8 or more digits, there are length − 7 stars, so the output is one
                    // character shorter than the digits. For example, "11987654321" becomes
                    // "11****4321".
                    val maskedPart = "*".repeat(onlyDigits.length - 7)
                    val lastFourDigits = onlyDigits.substring(onlyDigits.length - 4)
                    "$firstTwoDigits$maskedPart$lastFourDigits"
                }
            }
        }

        override fun toString(): String = "Phone"
    }
}
