/*
 * Returns the Android factory singleton each time the property is read.
 */
package permission

object PermissionManagerProvider : PermissionManagerProviderSource {
    override val permissionManagerFactory: PermissionManagerFactory
        get() = AndroidPermissionManagerFactory
}
