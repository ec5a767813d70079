/*
 * Drives the e-mail code sign-in on Robolectric. The login chooser's e-mail entry starts the
 * validation screen, the address is typed and confirmed in a dialog, and the screen swaps to a
 * code field. codeScreenFor runs that path once and returns the login activity, the intent it
 * started and the validation screen, so a test can later hand the result back to the login screen.
 * Codes come from the test server through AppRun.server. The link handler is also called directly,
 * to show that a link's code fills the field.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.ValidateSmsDeepLinkHandler
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class ValidateSmsActivityTest {

    /** From the login chooser's e-mail entry: types [email], confirms it, and waits for the code screen. */
    private fun codeScreenFor(email: String): Triple<LoginActivity, Intent, ValidateSmsActivity> {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the click.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<View>(R.id.btEmailLogin).performClick()
        val request = AppRun.awaitNextActivity(login)
        // The intent the login screen started is launched by hand, and the same intent is kept so
        // it can be paired with the result later.
        val validate = AppRun.start<ValidateSmsActivity>(request)
        validate.requireViewById<TextView>(R.id.messageText).text = email
        validate.requireViewById<View>(R.id.submitButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // findViewById, not requireViewById, so the check returns false until the code field
        // exists instead of throwing.
        AppRun.awaitUntil("the code screen") { validate.findViewById<View>(R.id.pinField) != null }
        return Triple(login, request, validate)
    }

    private fun ValidateSmsActivity.enterCode(code: String) {
        requireViewById<TextView>(R.id.pinField).text = code
        requireViewById<View>(R.id.primaryButton).performClick()
    }

    @Test
    fun loginByEmailCodeStoresTheTokensAndLandsOnCore() {
        val (login, request, validate) = codeScreenFor("ana@example.com")

        validate.enterCode(AppRun.server.codeFor("ana@example.com"))
        AppRun.awaitUntil("the validation to finish") { validate.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(validate).resultCode)
        // The login screen only gets the result when the test delivers it, paired with the
        // original request.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(login).component?.className)
        // The null-safe chain fails the assertion when nothing is stored, as well as when the
        // token is missing.
        assertNotNull(CredentialPreferenceStore(AppRun.context).load()?.accessToken)
    }

    @Test
    fun aWrongCodeShowsItsError() {
        val (_, _, validate) = codeScreenFor("ana@example.com")

        validate.enterCode("000000")
        val error = validate.requireViewById<TextView>(R.id.counterText)
        AppRun.awaitUntil("the error") { error.visibility == View.VISIBLE }

        assertTrue(error.text.isNotBlank())
        // The screen stays open after a refused code.
        assertTrue(!validate.isFinishing)
    }

    @Test
    fun theValidationLinkFillsTheCode() {
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(runBlocking { ValidateSmsDeepLinkHandler.handle(from, Uri.parse("https://orders.example/validate?code=482913")) })

        // The handler starts the screen from the given activity; the test picks up that intent and
        // launches it.
        val validate = AppRun.start<ValidateSmsActivity>(shadowOf(from).nextStartedActivity)

        assertEquals("482913", validate.requireViewById<TextView>(R.id.pinField).text.toString())
    }

    @Test
    fun continueIsEnabledOnlyForAWholeEmailOrPhone() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<View>(R.id.btEmailLogin).performClick()
        val validate = AppRun.start<ValidateSmsActivity>(AppRun.awaitNextActivity(login))
        val input = validate.requireViewById<TextView>(R.id.messageText)
        val submit = validate.requireViewById<View>(R.id.submitButton)

        // associateWith keeps the input order: each value is set and the button's enabled state is
        // read right after. For example, "1191234" maps to false and the formatted eleven-digit
        // phone maps to true.
        val enabled = listOf("ana@example", "ana@example.com", "1191234", "(11) 91234-5678").associateWith {
            input.text = it
            submit.isEnabled
        }

        assertEquals(mapOf("ana@example" to false, "ana@example.com" to true, "1191234" to false, "(11) 91234-5678" to true), enabled)
    }
}
