/*
 * Checks email syntax and detects misspelled provider domains, offering a corrected address in a
 * dialog. suggestCorrection tests the text after '@' against gmail, hotmail, outlook and yahoo in
 * that order, using string arrays of known misspellings. The first match gets a suggested address
 * shown in a three-button dialog. With no match it calls onCompleteClick directly. isEmailValid
 * only applies a pattern check.
 */
package br.com.jalvirel.gastro.utils.helpers

import android.content.res.Resources
import android.util.Patterns
import androidx.appcompat.app.AppCompatActivity
import br.com.jalvirel.gastro.utils.extensions.buildDialog
import res.ArrayIds
import app.legacy.StringIds
import app.auth.support.EmailValidator

class ValidationHelperImpl : EmailValidator {

    private fun showEmailDialog(
        activity: AppCompatActivity,
        suggestedEmail: String,
        onPositiveClick: (String) -> Unit,
        onNegativeClick: () -> Unit
    ) {
        // cancelable is false, so the dialog closes only through a button; the neutral one just
        // dismisses without calling either callback.
        activity.buildDialog(
            title = activity.getString(StringIds.your_email),
            message = activity.getString(StringIds.your_email_is, suggestedEmail),
            positiveButton = StringIds.use_string,
            negativeButton = StringIds.edit_string,
            neutralButton = StringIds.dialog_manage_password_cancel,
            cancelable = false,
            onPositiveClick = { onPositiveClick(suggestedEmail) },
            onNegativeClick = { onNegativeClick() },
            onNeutralClick = { it.dismiss() }
        ).show()
    }

    private fun buildSuggestedEmail(fullEmail: String, emailPre:String) : String {
        var result = fullEmail.substringBefore("@") + "@${emailPre}.com"

        if (fullEmail.substringAfter("@").contains(".b",true)) {
            result += ".br"
        }
        return result
    }

    // True when the domain's first part is a listed misspelling of the provider
    // and the domain is not one of the provider's real domains.
    private fun isProviderMatch(
        resources: android.content.res.Resources,
        providerResId: Int,
        emailPre:String,
        emailEnd: String
    ): Boolean {
        val providerSuffixes = resources.getStringArray(providerResId)
        return providerSuffixes.contains(emailEnd.substringBefore(".")) &&
                !emailEnd.contentEquals("$emailPre.com") &&
                !emailEnd.contentEquals("$emailPre.com.br") &&
                !emailEnd.contentEquals("$emailPre.pt") &&
                !emailEnd.contentEquals("$emailPre.es")

    }

    override fun isEmailValid(email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun suggestCorrection(
        activity: AppCompatActivity,
        email: String,
        onPositiveClick: (String) -> Unit,
        onNegativeClick: () -> Unit,
        onCompleteClick: () -> Unit
    ) {
        // Without '@', substringAfter returns the whole string, so it is checked as if it were a
        // domain.
        val emailSuffix = email.substringAfter("@").trim()
        val resources = activity.resources

        // The first matching provider wins, so a misspelling listed in several arrays resolves by
        // this order.
        val provider = when {
            isProviderMatch(resources, ArrayIds.gmail_prefixes, "gmail", emailSuffix) -> "gmail"
            isProviderMatch(resources, ArrayIds.hotmail_prefixes, "hotmail", emailSuffix) -> "hotmail"
            isProviderMatch(resources, ArrayIds.outlook_prefixes, "outlook", emailSuffix) -> "outlook"
            isProviderMatch(resources, ArrayIds.yahoo_prefixes, "yahoo", emailSuffix) -> "yahoo"
            else -> null
        }

        if (provider != null) {
            val suggestedEmail = buildSuggestedEmail(email, provider)
            showEmailDialog(
                activity,
                suggestedEmail,
                onPositiveClick,
                onNegativeClick
            )
        } else {
            onCompleteClick()
        }
    }

    companion object
}
