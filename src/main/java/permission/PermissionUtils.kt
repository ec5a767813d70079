/*
 * Checks one runtime permission string for an activity that may be null, delegating the actual
 * check to ContextCompat.
 */
package permission

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun isGranted(activity: AppCompatActivity?, permission: String): Boolean = checkGranted(activity, permission)

    // A missing activity counts as not granted
    private fun checkGranted(activity: AppCompatActivity?, permission: String): Boolean {
        // The null check short-circuits, so checkSelfPermission is never reached without an
        // activity.
        return activity != null && ContextCompat.checkSelfPermission(activity, permission) == 0
    }

}
