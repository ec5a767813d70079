/*
 * Exposes one shared Permission grouping the coarse and fine location entries, read through a
 * getter.
 */
package permission

object LocationPermissions {
    private val LOCATION_PERMISSIONS = Permission(listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION))

    val locationPermissions: Permission
        get() = LOCATION_PERMISSIONS
}
