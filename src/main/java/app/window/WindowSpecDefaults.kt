/*
 * Shared default VerificationMode for window specification checks, set to QUIET.
 */
package app.window

import androidx.window.core.SpecificationComputer

internal object WindowSpecDefaults {
    val defaultMode = SpecificationComputer.VerificationMode.QUIET
}
