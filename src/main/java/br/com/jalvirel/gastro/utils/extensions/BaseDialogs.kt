package br.com.jalvirel.gastro.utils.extensions

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Builds and shows a dialog with a spinner and message.
 */
fun AppCompatActivity.createLoadingDialog(
    message: String,
    cancelable: Boolean = false,
): AlertDialog {
    val padding = (24 * resources.displayMetrics.density).toInt()
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.HORIZONTAL
        setPadding(padding, padding, padding, padding)
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            text = message
            setPadding(padding, 0, 0, 0)
        })
    }
    return AlertDialog.Builder(this)
        .setView(content)
        .setCancelable(cancelable)
        .show()
}

/**
 * Builds and shows a cancelable dialog with a title, a message and two buttons.
 */
fun AppCompatActivity.showCustomDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveMessage: Int,
    @StringRes negativeMessage: Int,
    positiveAction: (DialogInterface) -> Unit = {},
    negativeAction: (DialogInterface) -> Unit = {},
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveMessage) { dialog, _ -> positiveAction(dialog) }
        .setNegativeButton(negativeMessage) { dialog, _ -> negativeAction(dialog) }
        .show()

/**
 * Builds a dialog with a title, a custom view and one button, and shows it once the caller is done,
 * so a button the caller adds to the returned dialog shows too. [requestCode] tells the caller
 * which kind of item the dialog is about; it is not shown.
 */
fun AppCompatActivity.showAlertDialog(
    title: String,
    requestCode: Int,
    @StringRes positiveButton: Int,
    customView: View,
    positiveAction: () -> Unit = {},
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setView(customView)
        .setPositiveButton(positiveButton) { _, _ -> positiveAction() }
        .create()
        .also { dialog -> window.decorView.post { dialog.show() } }

/**
 * Builds and shows a dialog with a title, a message and two buttons: [cancelButtonText] runs
 * [onConfirmClick], [lblConfirm] only closes it, and the back key runs [onBackPressed].
 */
fun AppCompatActivity.showDialog(
    @StringRes title: Int,
    @StringRes okButtonText: Int,
    @StringRes cancelButtonText: Int,
    @StringRes lblConfirm: Int,
    cancelable: Boolean = true,
    onConfirmClick: () -> Unit = {},
    onBackPressed: () -> Unit = {},
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(okButtonText)
        .setPositiveButton(cancelButtonText) { _, _ -> onConfirmClick() }
        .setNegativeButton(lblConfirm, null)
        .setCancelable(cancelable)
        .setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                dialog.dismiss()
                onBackPressed()
            }
            keyCode == android.view.KeyEvent.KEYCODE_BACK
        }
        .show()
