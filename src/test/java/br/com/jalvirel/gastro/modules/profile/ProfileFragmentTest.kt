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
        AppRun.clickText(core.window.decorView, "Profile")
        return core
    }

    private fun CoreActivity.awaitText(text: String) =
        AppRun.awaitUntil("\"$text\" on the profile tab") { text in AppRun.composeTexts(window.decorView) }

    @Test
    fun showsTheSignedInUserFromTheServerAndOpensEditProfile() {
        AppRun.signIn()
        val core = profileTab()

        core.awaitText("Hello, Ana")
        AppRun.clickText(core.window.decorView, "Edit profile")

        assertEquals(EditProfileActivity::class.java.name, AppRun.awaitNextActivity(core).component?.className)
    }

    @Test
    fun signingOutClearsTheSessionAndTheHeaderLeadsToLogin() {
        AppRun.signIn()
        val core = profileTab()
        core.awaitText("Hello, Ana")

        AppRun.clickText(core.window.decorView, "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        core.awaitText("Welcome")
        assertNull(CredentialPreferenceStore(AppRun.context).load()?.accessToken)
        AppRun.clickText(core.window.decorView, "Welcome")

        assertEquals(LoginActivity::class.java.name, AppRun.awaitNextActivity(core).component?.className)
    }
}
