/*
 * Declares one read-only property through which callers obtain a PermissionManagerFactory.
 */
package permission

interface PermissionManagerProviderSource {
    val permissionManagerFactory: PermissionManagerFactory
}
