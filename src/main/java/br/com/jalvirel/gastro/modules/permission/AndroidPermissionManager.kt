/*
 * Connects a shared permission interface to Android's activity-result APIs, suspending callers
 * until the user answers the system dialog or returns from the app settings screen. Both launchers
 * are registered at construction against the fragment if one was given, otherwise the activity.
 * Both report back through one shared callback slot. A request stores a closure in that slot and
 * launches; when the launcher fires, the closure re-checks grants and builds a result for each
 * permission.
 */
package br.com.jalvirel.gastro.modules.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.Permission
import permission.PermissionCheckResult
import permission.PermissionManager
import permission.PermissionUtils

class AndroidPermissionManager(
    private val activityRef: WeakReference<AppCompatActivity>? = null,
    private val fragmentRef: WeakReference<Fragment>? = null,
) : PermissionManager {

    // Invoked when either launcher returns, to resume the pending request.
    private var resultCallback: (() -> Unit)? = null

    /**
     * Registration happens in the initializer, so the object must be built before the host reaches
     * STARTED, as AndroidX requires. If the referenced host was already collected, the launcher is
     * null and later launches do nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? = if (fragmentRef != null) {
        fragmentRef.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { resultCallback?.invoke() }
    } else {
        activityRef?.get()?.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { resultCallback?.invoke() }
    }

    private val settingsLauncher: ActivityResultLauncher<Intent>? = if (fragmentRef != null) {
        fragmentRef.get()?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { resultCallback?.invoke() }
    } else {
        activityRef?.get()?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { resultCallback?.invoke() }
    }

    /**
     * Prefers the fragment's activity. requireActivity throws if the fragment is not attached, so
     * the activity fallback applies only when no fragment was given or it was collected.
     */
    private fun getHostActivity(): AppCompatActivity? =
        fragmentRef?.get()?.requireActivity() as? AppCompatActivity
            ?: activityRef?.get()

    /**
     * One Permission can carry several platform names, which are flattened here. For example,
     * permissions with two names and one name give an array of three.
     */
    private fun collectPermissionNames(permissions: Array<out Permission>): Array<String> =
        permissions.flatMap { it.names }.toTypedArray()

    /**
     * A permission counts as granted only if every one of its names is granted.
     */
    private fun isPermissionGranted(permission: Permission): Boolean =
        permission.names.all { PermissionUtils.isGranted(getHostActivity(), it) }

    private fun checkAllGranted(permissions: Array<out Permission>): Boolean =
        permissions.all { isPermissionGranted(it) }

    private fun launchAppSettings() {
        val activity = getHostActivity() ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        settingsLauncher?.launch(intent)
    }

    private fun anyNeedsRationale(permission: Permission): Boolean =
        permission.names.any {
            // With no reachable host activity this yields false, so an ungranted permission is
            // then reported as never-ask-again.
            getHostActivity()?.let { activity ->
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            } ?: false
        }

    // When manually is true the app settings screen is opened instead of the system permission dialog.
    private suspend fun requestPermissionsInternal(
        vararg permissions: Permission,
        manually: Boolean = false,
    ): Map<Permission, PermissionCheckResult> = suspendCancellableCoroutine { cont ->
        val names = collectPermissionNames(permissions)
        // Grants are read from live state rather than the launcher's result, so changes made on
        // the settings screen are also picked up.
        resultCallback = {
            if (checkAllGranted(permissions)) {
                cont.resume(permissions.associateWith { PermissionCheckResult(isGranted = true) })
            } else {
                cont.resume(permissions.associateWith { permission ->
                    val granted = checkAllGranted(arrayOf(permission))
                    val needsRationale = anyNeedsRationale(permission)
                    // Example: granted false and needsRationale false give shouldNeverAskAgain
                    // true, as after a permanent denial.
                    PermissionCheckResult(
                        isGranted = granted,
                        shouldNeverAskAgain = !granted && !needsRationale,
                        requiresRationale = needsRationale,
                    )
                })
            }
        }
        // If the chosen launcher is null, or settings has no host activity, nothing launches and
        // the coroutine stays suspended until cancelled.
        if (manually) launchAppSettings() else permissionLauncher?.launch(names)
        // Clearing the slot means a launcher result arriving after cancellation runs no stale
        // closure.
        cont.invokeOnCancellation { resultCallback = null }
    }

    override suspend fun requestPermissions(
        permissions: Array<Permission>,
    ): Map<Permission, PermissionCheckResult> = requestPermissionsInternal(*permissions)

    /**
     * Opens the app settings screen instead of the system permission dialog.
     */
    override suspend fun requestPermissionsWithRationale(
        permissions: Array<Permission>,
    ): Map<Permission, PermissionCheckResult> = requestPermissionsInternal(*permissions, manually = true)

    override fun hasPermission(permission: Permission): Boolean = isPermissionGranted(permission)
}
