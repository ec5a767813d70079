/*
 * Creates a new AndroidPermissionManager on each call and hands it the fragment wrapped in a
 * WeakReference rather than directly.
 */
package permission

import androidx.fragment.app.Fragment
import br.com.jalvirel.gastro.modules.permission.AndroidPermissionManager
import java.lang.ref.WeakReference

object AndroidPermissionManagerFactory : PermissionManagerFactory {

    override fun createPermissionManager(fragment: Fragment): PermissionManager {
        return AndroidPermissionManager(fragmentRef = WeakReference(fragment))
    }

}
