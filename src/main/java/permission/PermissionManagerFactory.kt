/*
 * Creates a PermissionManager bound to a given fragment.
 */
package permission

import androidx.fragment.app.Fragment

interface PermissionManagerFactory {
    fun createPermissionManager(fragment: Fragment): PermissionManager
}
