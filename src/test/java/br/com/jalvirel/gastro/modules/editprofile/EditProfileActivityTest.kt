/*
 * Checks the profile editor against the test server. It loads the signed-in user, saves edits with
 * a PATCH to users/me, blocks the save when fields are invalid, and changes the phone through the
 * code-validation screen. editProfile() waits until the loaded e-mail is shown and the app is
 * idle, then clears the server's request log, so each test's request checks see only what its own
 * actions send. phoneOfAna reads the result back from the server directly rather than through the
 * app.
 */
package br.com.jalvirel.gastro.modules.editprofile

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class EditProfileActivityTest {

    /** The screen the profile tab's "Edit profile" opens, once it shows the signed-in user. */
    private fun editProfile(): EditProfileActivity {
        AppRun.signIn()
        val edit = AppRun.start<EditProfileActivity>(Intent(AppRun.context, EditProfileActivity::class.java))
        // Waiting on the e-mail field is the sign that the GET of the user has filled the form.
        AppRun.awaitUntil("Ana's profile") { edit.requireViewById<EditText>(R.id.addressEmail).text.toString() == "ana@example.com" }
        AppRun.awaitIdle()
        AppRun.server.clearRequests()
        return edit
    }

    private fun EditProfileActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun EditProfileActivity.error(id: Int) = requireViewById<TextInputLayout>(id).error

    @Test
    fun savesTheEditedFieldsToTheServer() {
        val edit = editProfile()

        edit.type(R.id.addressFirstName, "Anna")
        // Typed as day, month and year digits; the assertion below expects the body to carry it as
        // 1990-03-15.
        edit.type(R.id.addressComplementInput, "15031990")
        // Leaving the screen a moment and coming back keeps what was typed.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(edit); callActivityOnResume(edit) }
        // Resuming makes the screen fetch the user again. The save waits for that fetch and for
        // idle, so it runs on the settled form.
        AppRun.awaitRequest("GET", "users/me")
        AppRun.awaitIdle()
        edit.requireViewById<View>(R.id.addressSave).performClick()
        AppRun.awaitRequest("PATCH", "users/me")
        AppRun.awaitUntil("the screen closes") { edit.isFinishing }

        // last picks the newest PATCH if more than one was sent.
        val body = AppRun.server.requests().last { it.method() == "PATCH" }.body()
        // The body is the assertion's message, so a failure prints what was sent.
        assertTrue(body, body.contains("\"first_name\":\"Anna\"") && body.contains("1990-03-15"))
    }

    @Test
    fun invalidFieldsShowTheirErrorsAndNothingIsSaved() {
        val edit = editProfile()

        edit.type(R.id.addressFirstName, "")
        edit.type(R.id.addressStreetInput, "11111111111")
        edit.type(R.id.addressComplementInput, "01012020")
        edit.requireViewById<View>(R.id.addressSave).performClick()
        // awaitIdle gives any request time to appear before the check that no PATCH was sent.
        AppRun.awaitIdle()

        assertNotNull(edit.error(R.id.addressStreet))
        // The number field was left as loaded, so it must carry no error.
        assertNull(edit.error(R.id.addressNumber))
        assertNotNull(edit.error(R.id.addressNeighborhood))
        assertNotNull(edit.error(R.id.addressZip))
        assertFalse(AppRun.server.requests().any { it.method() == "PATCH" })
    }

    @Test
    fun thePhoneChangesThroughTheCodeValidation() {
        val edit = editProfile()

        // Tapping the phone field asks for confirmation in a dialog before the validation screen
        // starts.
        edit.requireViewById<View>(R.id.addressNumberInput).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val validate = AppRun.start<ValidateSmsActivity>(AppRun.awaitNextActivity(edit))
        validate.requireViewById<TextView>(R.id.messageText).text = "11912345678"
        validate.requireViewById<View>(R.id.submitButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.awaitUntil("the code screen") { validate.findViewById<View>(R.id.pinField) != null }
        // The test server hands out the code it expects for that number.
        validate.requireViewById<TextView>(R.id.pinField).text = AppRun.server.phoneCodeFor("11912345678")
        validate.requireViewById<View>(R.id.primaryButton).performClick()
        AppRun.awaitUntil("the validation to finish") { validate.isFinishing }

        assertEquals("11912345678", phoneOfAna())
    }

    /**
     * Bypasses the app: it sends an HTTP GET with Ana's bearer token and takes the text between
     * "phone":" and the next quote as the phone.
     */
    private fun phoneOfAna(): String =
        java.net.URL(AppRun.server.baseUrl() + "users/me").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer ${AppRun.server.tokenFor("ana@example.com")}") }
            .getInputStream().reader().readText().substringAfter("\"phone\":\"").substringBefore('"')
}
