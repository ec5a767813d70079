/*
 * Yields a fixed prefix plus subAdminArea when nonempty, otherwise the first nonblank address
 * line, otherwise null.
 */
package app.address2

import android.location.Address

fun Address.toAddressText(): String? =
    subAdminArea?.takeIf { it.isNotEmpty() }?.let { "Próximo à $subAdminArea" }
        ?: getAddressLine(0)?.takeIf { it.isNotBlank() }
