/*
 * Drives a new account through login by e-mail code and phone validation to the sign-up form, then
 * checks the form. A valid save posts auth/register and opens CoreActivity, while invalid input
 * marks a field's error and starts nothing. The ValidateSmsActivity extensions each play one
 * validation step: send gives the value and enterCode gives the code the test server issued.
 * signUpFormFor chains these steps for the e-mail and then the phone.
 */
package br.com.jalvirel.gastro.modules.register

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class RegisterActivityTest {

    /**
     * Types the value, submits, confirms the latest AlertDialog with its positive button, and
     * returns only once pinField exists, so enterCode can follow at once.
     */
    private fun ValidateSmsActivity.send(input: String) {
        requireViewById<TextView>(R.id.messageText).text = input
        requireViewById<View>(R.id.submitButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.awaitUntil("the code screen") { findViewById<View>(R.id.pinField) != null }
    }

    private fun ValidateSmsActivity.enterCode(code: String) {
        requireViewById<TextView>(R.id.pinField).text = code
        requireViewById<View>(R.id.primaryButton).performClick()
    }

    /** A new e-mail logs in by its code, validates a phone, and lands on the sign-up form. */
    private fun signUpFormFor(email: String, phone: String): RegisterActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<View>(R.id.btEmailLogin).performClick()
        val validate = AppRun.start<ValidateSmsActivity>(AppRun.awaitNextActivity(login))
        validate.send(email)
        validate.enterCode(AppRun.server.codeFor(email))
        // The e-mail step's pinField must be gone before the phone is sent, or send's wait for
        // pinField would pass on the old field.
        AppRun.awaitUntil("the phone step") { validate.findViewById<View>(R.id.pinField) == null }
        validate.send(phone)
        validate.enterCode(AppRun.server.phoneCodeFor(phone))
        return AppRun.start(AppRun.awaitNextActivity(validate))
    }

    private fun RegisterActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    @Test
    fun aNewAccountSignsUpOnTheServerAndLandsOnCore() {
        // The form opens with the login e-mail already in maskedNameInput.
        val register = signUpFormFor("nova@example.com", "11955554444")
        assertEquals("nova@example.com", register.requireViewById<EditText>(R.id.maskedNameInput).text.toString())

        register.type(R.id.maskedNotesInput, "Nova")
        register.type(R.id.maskedCodeInput, "Silva")
        // Typed as 20051995, this value is expected in the request body as 1995-05-20.
        register.type(R.id.maskedPhoneInput, "20051995")
        register.type(R.id.maskedZipInput, "52998224725")
        register.requireViewById<View>(R.id.maskedSaveButton).performClick()
        // Checked right after the click and before any await, so the button must already be
        // disabled while the request is in flight.
        assertFalse("not enabled while loading", register.requireViewById<View>(R.id.maskedSaveButton).isEnabled)

        assertEquals(CoreActivity::class.java.name, AppRun.awaitNextActivity(register).component?.className)
        // The last auth/register request's body must carry the maskedNotesInput text as first_name
        // and the reformatted date.
        val body = AppRun.server.requests().last { it.path().endsWith("auth/register") }.body()
        assertTrue(body, body.contains("\"first_name\":\"Nova\"") && body.contains("1995-05-20"))
    }

    @Test
    fun theFormShowsTheFirstInvalidFieldAndSendsNothing() {
        val register = signUpFormFor("outra@example.com", "11933332222")
        register.type(R.id.maskedNotesInput, "Outra")
        register.type(R.id.maskedCodeInput, "Silva")
        // Only this value differs from the successful run's form, and the expected error is on
        // maskedNameLayout.
        register.type(R.id.maskedPhoneInput, "20052020")
        register.type(R.id.maskedZipInput, "52998224725")

        register.requireViewById<View>(R.id.maskedSaveButton).performClick()
        AppRun.awaitIdle()
        assertNotNull(register.requireViewById<TextInputLayout>(R.id.maskedNameLayout).error)

        register.type(R.id.maskedPhoneInput, "20051995")
        // The date is restored and only maskedZipInput now differs, which moves the expected error
        // to maskedEmailLayout.
        register.type(R.id.maskedZipInput, "11111111111")
        register.requireViewById<View>(R.id.maskedSaveButton).performClick()
        AppRun.awaitIdle()
        assertNotNull(register.requireViewById<TextInputLayout>(R.id.maskedEmailLayout).error)
        // Neither failed save may post auth/register or start another activity.
        assertFalse(AppRun.server.requests().any { it.path().endsWith("auth/register") })
        assertFalse(shadowOf(register).nextStartedActivity != null)
    }
}
