/*
 * Contract for checking one permission synchronously and suspending while requesting several, with
 * or without rationale, keyed by Permission.
 */
package permission

interface PermissionManager {
    fun hasPermission(permission: Permission): Boolean

    suspend fun requestPermissions(permissions: Array<Permission>): Map<Permission, PermissionCheckResult>

    suspend fun requestPermissionsWithRationale(permissions: Array<Permission>): Map<Permission, PermissionCheckResult>
}
