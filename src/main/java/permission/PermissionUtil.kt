package permission

/** Answers whether the app holds a runtime permission. */
interface PermissionUtil {
    fun isGranted(permission: String): Boolean
}
