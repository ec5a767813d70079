/*
 * Shows the member-get-member sheet with the origin passed as its "origin" argument, and listens
 * for the sheet's result while the activity lives. A not-logged-in result closes the sheet and
 * starts login without guest access or a redirect.
 */
package app.auth2

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.origin.OriginLauncher
import app.origin.OriginType
import auth.LoginLauncher
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.mgm.ui.FriendIndicateBottomSheetDialogFragment

/**
 * Opens the member-get-member sheet for an origin. When the sheet reports "MGM_RESULT_NOT_LOGGED_IN"
 * on "MGM_REQUEST", the sheet closes and login opens.
 */
class FriendIndicatePresenter(
    private val loginLauncher: LoginLauncher,
) : OriginLauncher {
    override fun launch(origin: OriginType, activity: AppCompatActivity) {
        val sheet = FriendIndicateBottomSheetDialogFragment().apply {
            arguments = bundleOf("origin" to origin.toString())
        }
        // Registered on each launch; a later launch replaces the listener for this key, and that
        // listener then closes the newer sheet.
        activity.supportFragmentManager.setFragmentResultListener("MGM_REQUEST", activity) { _, result ->
            if (result.getString("MGM_RESULT") == "MGM_RESULT_NOT_LOGGED_IN") {
                sheet.dismissAllowingStateLoss()
                loginLauncher.startLogin(activity, guestAllowed = false, redirectMode = RedirectMode.NoRedirect)
            }
        }
        sheet.show(activity.supportFragmentManager, "FriendIndicateBottomSheet")
    }
}
