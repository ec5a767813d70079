/*
 * Base activity that applies the theme on creation and implements DialogView for its subclasses.
 * After setViewModel, each BaseState the view model emits is mapped to a loading dialog, a
 * message, the no-internet dialog or a forced-logoff prompt. It keeps at most one message dialog
 * and one loading dialog in fields, dismissing the old one before a new one is shown. The logoff
 * prompt can also arrive as an EventBus event and leads to the login screen.
 */
package br.com.jalvirel.gastro.modules.base

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.utils.extensions.buildDialog
import br.com.jalvirel.gastro.utils.extensions.createLoadingDialog
import ui.dialog.DialogView
import dialogs.showResourceMessage
import app.ui.dialog.ErrorDialog
import app.legacy.StringIds
import org.greenrobot.eventbus.ThreadMode
import app.auth.support.SnackbarHelper
import app.auth.support.ThemeManager

open class BaseActivity : AppCompatActivity(), DialogView {
    /**
     * Built on first use and reused by every later no-internet call.
     */
    private val _noConnectionDialog by lazy {
        ErrorDialog(this)
    }

    private var loadingDialog: AlertDialog? = null
    var messageDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ThemeManager) { applyTheme() }
    }

    /**
     * ForceLogoff and SessionExpired both lead to the same logoff prompt.
     */
    private fun handleState(state: BaseViewModel.BaseState) {
        when (state) {
            is BaseViewModel.BaseState.Loading -> toggleLoading(state.show)
            is BaseViewModel.BaseState.MessageResource -> showMessageResource(state.messageRes)
            is BaseViewModel.BaseState.ForceLogoff -> onForceLogoffUser()
            is BaseViewModel.BaseState.LoadingWithMessage -> showLoadingDialog(state.message, state.cancelable)
            is BaseViewModel.BaseState.SessionExpired -> onForceLogoffUser()
            is BaseViewModel.BaseState.NoInternet -> showNoInternetDialog()
        }
    }

    /**
     * Hiding goes through dismissDialog, which touches only the loading dialog, so an open message
     * dialog stays up.
     */
    private fun toggleLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(null, false)
        } else {
            dismissDialog()
        }
    }

    private fun showMessageResource(message: Int) {
        showResourceMessage(message)
    }

    /**
     * Observes with this activity as lifecycle owner, so states only reach handleState while the
     * activity is active. Without this call no base state is handled.
     */
    fun setViewModel(viewModel: BaseViewModel) {
        val liveState = viewModel.baseState
        liveState.observe(this) { state -> handleState(state) }
    }

    override fun showConfirmDialog(
        message: Int?,
        title: Int?,
        callback: ((Int?) -> Unit)?,
        cancelable: Boolean,
    ) {
        val finalMessage = getString(message ?: StringIds.defaultMessage)
        showDialogWithCallback(finalMessage, title ?: StringIds.defaultTitle, callback, cancelable)
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showMessageResId(message: Int) {
        showMessage(getString(message))
    }

    override fun showDialogWithCallback(
        message: String?,
        title: Int?,
        callback: ((Int?) -> Unit)?,
        cancelable: Boolean,
    ) {
        // Skips building a dialog for an activity that is already finishing.
        if (this.isFinishing) return

        // Dismisses the previous message dialog so that only one is on screen before the field is
        // replaced.
        messageDialog?.dismiss()

        val finalTitle = title ?: StringIds.defaultTitle
        val finalMessage = message ?: getString(StringIds.defaultMessage)

        val button = StringIds.okButton
        messageDialog =
            buildDialog(
                title = getString(finalTitle),
                message = finalMessage,
                positiveButton = button,
                cancelable = cancelable,
                onPositiveClick = { callback?.invoke(DialogInterface.BUTTON_POSITIVE) },
            ).apply { show() }
    }

    override fun showTextDialog(
        message: String?,
        title: String?,
        positiveButtonText: Int?,
        negativeButtonText: Int?,
        callback: ((Int?) -> Unit)?,
        cancelable: Boolean,
    ) {
        messageDialog?.dismiss()
        val finalTitle = title ?: getString(StringIds.defaultTitle)
        val finalMessage = message ?: getString(StringIds.defaultMessage)
        // With no positive text id, a positive button is used only if a callback exists. With
        // neither, the value is null.
        val finalPositiveText = positiveButtonText ?: callback?.let { StringIds.positiveButton }
        messageDialog =
            buildDialog(
                title = finalTitle,
                message = finalMessage,
                positiveButton = finalPositiveText,
                negativeButton = negativeButtonText,
                cancelable = cancelable,
                onPositiveClick = { callback?.invoke(DialogInterface.BUTTON_POSITIVE) },
                onNegativeClick = { callback?.invoke(DialogInterface.BUTTON_NEGATIVE) },
            ).apply { show() }
    }

    override fun showResourceDialog(
        message: Int?,
        title: Int?,
        positiveButtonText: Int?,
        negativeButtonText: Int?,
        callback: ((Int?) -> Unit)?,
        cancelable: Boolean,
    ) {
        // Ids are resolved here with their defaults, so showTextDialog's own null fallbacks never
        // apply on this path.
        val finalMessage = getString(message ?: StringIds.defaultMessage)
        val finalTitle = getString(title ?: StringIds.defaultTitle)
        showTextDialog(finalMessage, finalTitle, positiveButtonText, negativeButtonText, callback, cancelable)
    }

    override fun showLoadingDialog(
        message: String?,
        cancelable: Boolean,
    ) {
        if (isFinishing) return

        // When the dialog is reused, the new message and cancelable values are ignored. A first
        // call with "A" and a second with "B" shows "A" again.
        loadingDialog?.dismiss()
        // An existing loading dialog is shown again; a new one is only built when none exists
        loadingDialog =
            if (loadingDialog != null) {
                loadingDialog?.show()
                loadingDialog
            } else {
                val finalMessage = message ?: getString(StringIds.loadingMessage)
                // The dialog built here is stored for reuse. Nothing in this method calls show()
                // on it.
                createLoadingDialog(finalMessage, cancelable = cancelable)
            }
    }

    override fun showNoInternetDialog() {
        _noConnectionDialog.show()
    }

    override fun showAlertWithIcon(
        title: Int?,
        text: Int?,
        icon: Int,
        color: Int,
        callBack: () -> Unit
    ) {
        // A null id gives a null title or message, and that null is passed to SnackbarHelper.
        val actualTitle = title?.let { getString(title) }
        val actualMessage = text?.let { getString(text) }
        SnackbarHelper.show(
            actualTitle,
            actualMessage,
            icon,
            10000,
            color,
            this,
            callBack,
        )
    }

    /**
     * Dismisses only the loading dialog and leaves messageDialog alone.
     */
    override fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    open fun onForceLogoffUser() {
        buildDialog(
            message = "Sua sessão expirou! Realize login novamente.",
            positiveButton = StringIds.okButton,
            cancelable = false,
            onPositiveClick = { navigateToLogin() },
        ).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes this activity instead of using the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hostContextOrNull(): Context = this

    fun navigateToLogin() {
        // The login result comes back through onActivityResult with request code 6001.
        startActivityForResult(Intent(this, LoginActivity::class.java), 6001)
    }
}
