/*
 * Outcome for one permission; both extra flags default to false.
 */
package permission

data class PermissionCheckResult(
        val isGranted: Boolean,
        val shouldNeverAskAgain: Boolean = false,
        private val requiresRationale: Boolean = false
)
