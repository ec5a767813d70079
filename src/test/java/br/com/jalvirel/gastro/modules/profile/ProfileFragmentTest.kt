/*
 * Checks the profile tab for a signed-in user. It greets the user loaded from the server and opens
 * EditProfileActivity. Signing out, once the dialog is confirmed, clears the stored access token
 * and turns the header into a Welcome entry that leads to LoginActivity. profileTab taps Profile
 * but does not wait for content, so each test waits for the greeting itself.
 */
package br.com.jalvirel.gastro.modules.profile

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.editprofile.EditProfileActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ProfileFragmentTest {

    private fun profileTab(): CoreActivity {
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitIdle()
        AppRun.tap(core, "Profile")
        return core
    }

    @Test
    fun showsTheSignedInUserFromTheServerAndOpensEditProfile() {
        AppRun.signIn()
        val core = profileTab()

        AppRun.awaitText(core, "Hello, Ana")
        AppRun.tap(core, "Edit profile")

        assertEquals(EditProfileActivity::class.java.name, AppRun.awaitNextActivity(core).component?.className)
    }

    @Test
    fun signingOutClearsTheSessionAndTheHeaderLeadsToLogin() {
        AppRun.signIn()
        val core = profileTab()
        AppRun.awaitText(core, "Hello, Ana")

        AppRun.tap(core, "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.awaitText(core, "Welcome")
        // load() may return null or a credential without a token, and either passes as signed out.
        assertNull(CredentialPreferenceStore(AppRun.context).load()?.accessToken)
        AppRun.tap(core, "Welcome")

        assertEquals(LoginActivity::class.java.name, AppRun.awaitNextActivity(core).component?.className)
    }
}
