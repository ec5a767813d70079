/*
 * Builds and shows AlertDialogs for an AppCompatActivity: a single-line text-input dialog, confirm
 * dialogs with or without a custom view, and a plain message dialog. Each public entry point
 * resolves its title and message first, with a String taking precedence over its resource id. It
 * then prepares any content view and passes everything to buildDialog, which configures an
 * AppDialogBuilder and returns a dialog that is created but not yet shown. The input dialog and
 * findDialogEditText both rely on the view id ViewIds.dialogInput, so the EditText made by
 * createInputEditText can be found again later.
 */
@file:JvmName("DialogKt")

package br.com.jalvirel.gastro.utils.extensions

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.legacy.LayoutIds
import app.legacy.StringIds
import app.legacy.ViewIds
import designresources.DimenIds
import dialogs.AppDialogBuilder
import app.util.setAfterTextChangedListener
import app.util2.setPaddings

/**
 * Shows a dialog holding one padded, single-line EditText and returns it already shown. The title
 * is title, else the string of titleRes, else none. Buttons are added with setButton on the
 * created dialog rather than through buildDialog, so the callbacks get the AlertDialog as
 * receiver. This has to happen before show() is called. onChange receives the current text each
 * time the listener on the EditText reports a change.
 */
fun AppCompatActivity.showSingleInputDialog(
    title: String? = null,
    @StringRes titleRes: Int? = null,
    hint: String = "",
    prefill: String = "",
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    cancelable: Boolean = true,
    onChange: (AlertDialog.(String) -> Unit) = { _ -> },
    onPositiveClick: AlertDialog.() -> Unit = {},
    onNegativeClick: AlertDialog.() -> Unit = {},
    onDismiss: (DialogInterface) -> Unit = {},
    onCancel: (DialogInterface) -> Unit = {},
): AlertDialog {
    val resolvedTitle = title ?: titleRes?.let { getString(it) }
    val inputView = createInputEditText(
        hint = hint,
        prefill = prefill,
        inputType = inputType
    )
    val dialog = buildDialog(
        title = resolvedTitle,
        view = inputView,
        cancelable = cancelable,
        onDismiss = onDismiss,
        onCancel = onCancel
    )

    // positiveButton is required, so this button is always present. Its listener ignores the
    // DialogInterface argument and calls onPositiveClick on the captured dialog.
    dialog.setButton(
        DialogInterface.BUTTON_POSITIVE,
        getString(positiveButton)
    ) { dialogInterface, _ ->
        dialog.onPositiveClick()
    }

    // When negativeButton is null the dialog has no negative button, and onNegativeClick is never
    // called.
    negativeButton?.let {
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(it)
        ) { dialogInterface, _ ->
            dialog.onNegativeClick()
        }
    }

    // Pega referência para o EditText pelo ID
    val editText = inputView.findViewById<EditText>(ViewIds.dialogInput)!!
    // The lookup above works only because createInputEditText sets ViewIds.dialogInput on the
    // EditText. Without that id the !! throws a NullPointerException before the dialog is shown.
    editText.setAfterTextChangedListener { text ->
        dialog.onChange(text)
    }

    dialog.show()
    return dialog
}

/**
 * Creates the dialog but does not show it. Each optional argument is applied only when it is
 * non-null, so a null button id leaves that button out and its click callback unused. onCancel and
 * onDismiss are registered only when they are given.
 */
fun AppCompatActivity.buildDialog(
    title: String? = null,
    message: String? = null,
    view: View? = null,
    @LayoutRes layoutResId: Int? = null,
    @DrawableRes icon: Int? = null,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    @StringRes neutralButton: Int? = null,
    cancelable: Boolean = true,
    onPositiveClick: (DialogInterface) -> Unit = {},
    onNegativeClick: (DialogInterface) -> Unit = {},
    onNeutralClick: (DialogInterface) -> Unit = {},
    onDismiss: ((DialogInterface) -> Unit)? = null,
    onCancel: ((DialogInterface) -> Unit)? = null
): AlertDialog {
    val builder = AppDialogBuilder(this)
        .setCancelable(cancelable)

    title?.let { builder.setTitle(it) }
    message?.let { builder.setMessage(it) }
    icon?.let { builder.setIcon(it) }

    when {
        // A ready-made view takes precedence: if both view and layoutResId are passed, layoutResId
        // is ignored.
        view != null -> builder.setView(view)
        layoutResId != null -> builder.setViewResource(layoutResId)
    }

    // Each click lambda drops the button index and passes only the dialog to the caller's
    // callback.
    positiveButton?.let { builder.setPositiveButton(it) { dialog, _ -> onPositiveClick(dialog) } }
    negativeButton?.let { builder.setNegativeButton(it) { dialog, _ -> onNegativeClick(dialog) } }
    neutralButton?.let { builder.setNeutralButton(it) { dialog, _ -> onNeutralClick(dialog) } }

    onCancel?.let { builder.setOnCancelListener { dialog -> it(dialog) } }
    onDismiss?.let { builder.setOnDismissListener { dialog -> it(dialog) } }

    return builder.create()
}

/**
 * Returns the input EditText, prefilled and single-line, wrapped with the horizontal dialog
 * padding on the left, top and right and none at the bottom. For example, a padding of 48 px gives
 * (48, 48, 48, 0).
 */
private fun Context.createInputEditText(
    hint: String,
    prefill: String,
    inputType: Int
): View {
    val editText = android.widget.EditText(this).apply {
        // showSingleInputDialog and findDialogEditText look the field up by this id.
        id = ViewIds.dialogInput
        this.hint = hint
        setText(prefill)
        this.inputType = inputType
        isSingleLine = true
    }
    val padding = resources.getDimensionPixelSize(DimenIds.dialogPaddingHorizontal)
    return wrapInLayout(
        customView = editText,
        paddingLeft = padding,
        paddingTop = padding,
        paddingRight = padding,
        paddingBottom = 0
    )
}

/**
 * Envolve a View em um FrameLayout com padding e, opcionalmente, em um ScrollView.
 *
 * @param customView A View a ser adicionada ao layout.
 * @param paddingLeft Padding esquerdo em pixels.
 * @param paddingTop Padding superior em pixels.
 * @param paddingRight Padding direito em pixels.
 * @param paddingBottom Padding inferior em pixels.
 * @param scrollable Se true, adiciona o FrameLayout dentro de um ScrollView.
 * @return O layout final contendo a customView.
 */
private fun Context.wrapInLayout(
    customView: View,
    paddingLeft: Int = 0,
    paddingTop: Int = 0,
    paddingRight: Int = 0,
    paddingBottom: Int = 0,
    scrollable: Boolean = false
): View {
    val frameLayout = FrameLayout(this)

    // Evita erro de "view already has a parent"
    customView.parent?.let { parent ->
        (parent as? ViewGroup)?.removeView(customView)
    }

    // If the old parent is not a ViewGroup, the view is left attached to it.
    frameLayout.addView(customView)

    // These params give full width and content height, so the frame fits its content instead of
    // filling the dialog.
    val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Aplica padding interno
    frameLayout.setPaddings(paddingLeft, paddingTop, paddingRight, paddingBottom)

    frameLayout.layoutParams = layoutParams

    // With scrollable set, the padded frame goes inside a ScrollView, so the padding scrolls along
    // with the content.
    return if (scrollable) {
        ScrollView(this).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(frameLayout)
        }
    } else {
        frameLayout
    }
}

/**
 * Envolve a View com padding simétrico.
 */
private fun Context.wrapInLayoutSymmetric(
    customView: View,
    paddingHorizontal: Int,
    paddingVertical: Int,
    scrollable: Boolean
): View {
    // Each value is copied to two opposite sides. For example, horizontal 24 and vertical 16 give
    // left 24, top 16, right 24 and bottom 16.
    return wrapInLayout(
        customView = customView,
        paddingLeft = paddingHorizontal,
        paddingTop = paddingVertical,
        paddingRight = paddingHorizontal,
        paddingBottom = paddingVertical,
        scrollable = scrollable
    )
}

/**
 * Adds no padding; this path is used when the caller turns padding off. When scrollable is false
 * it returns customView itself.
 */
private fun Context.wrapInScrollView(customView: View, scrollable: Boolean): View {
    return if (scrollable) {
        ScrollView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(customView)
        }
    } else {
        customView
    }
}

/**
 * Returns null for a dialog whose content has no view with this id, for example one not built by
 * showSingleInputDialog.
 */
fun AlertDialog.findDialogEditText(): EditText? =
    findViewById<EditText?>(ViewIds.dialogInput)

/**
 * Overload for a custom view that always shows the dialog. customView has no default, so calls
 * that leave it out resolve to the text-only overload below. This overload offers no neutral
 * button.
 */
fun AppCompatActivity.showConfirmDialog(
    title: String? = null,
    @StringRes titleRes: Int? = null,
    @DrawableRes icon: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    customView: View,
    scrollable: Boolean = false,
    addPadding: Boolean = true,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    cancelable: Boolean = true,
    onPositiveClick: (DialogInterface) -> Unit = {},
    onNegativeClick: (DialogInterface) -> Unit = {},
    onDismiss: (DialogInterface) -> Unit = {},
    onCancel: (DialogInterface) -> Unit = {}
): AlertDialog {

    val resolvedTitle = title ?: titleRes?.let { getString(it) }
    val resolvedMessage = message ?: messageRes?.let { getString(it) }

    // With addPadding, the view gets the horizontal and vertical dialog dimensions and an optional
    // ScrollView. Without it, only the optional ScrollView is added.
    val viewFinal = if (addPadding) {
        wrapInLayoutSymmetric(
            customView,
            resources.getDimensionPixelSize(DimenIds.dialogPaddingHorizontal),
            resources.getDimensionPixelSize(DimenIds.dialogPaddingVertical),
            scrollable
        )
    } else {
        wrapInScrollView(customView, scrollable)
    }

    val dialog = buildDialog(
        title = resolvedTitle,
        message = resolvedMessage,
        view = viewFinal,
        icon = icon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        cancelable = cancelable,
        onPositiveClick = onPositiveClick,
        onNegativeClick = onNegativeClick,
        onDismiss = onDismiss,
        onCancel = onCancel
    )

    dialog.show()
    return dialog
}

/**
 * Text-only overload with an optional neutral button and no content view. Its onCancel and
 * onDismiss parameters come in the reverse order of the overload above, which matters only for
 * positional calls.
 */
fun AppCompatActivity.showConfirmDialog(
    title: String? = null,
    @StringRes titleRes: Int? = null,
    @DrawableRes icon: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    @StringRes neutralButton: Int? = null,
    cancelable: Boolean = true,
    onPositiveClick: (DialogInterface) -> Unit = {},
    onNegativeClick: (DialogInterface) -> Unit = {},
    onNeutralClick: (DialogInterface) -> Unit = {},
    onCancel: (DialogInterface) -> Unit = {},
    onDismiss: (DialogInterface) -> Unit = {},
): AlertDialog {
    val resolvedTitle = title ?: titleRes?.let { getString(it) }
    val resolvedMessage = message ?: messageRes?.let { getString(it) }

    val dialog = buildDialog(
        title = resolvedTitle,
        message = resolvedMessage,
        icon = icon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        neutralButton = neutralButton,
        cancelable = cancelable,
        onPositiveClick = { onPositiveClick(it) },
        onNegativeClick = { onNegativeClick(it) },
        onNeutralClick = { onNeutralClick(it) },
        onDismiss = onDismiss,
        onCancel = onCancel
    )
    // While the activity is finishing, show() is skipped and the dialog is still returned unshown,
    // so callers cannot assume it is visible.
    if (!isFinishing) {
        dialog.show()
    }
    return dialog
}

/**
 * Resolves to the text-only overload because no customView is passed. The result has a resource
 * title, the given message and only a confirm button.
 */
fun AppCompatActivity.showConfirmDialogByRes(
    @StringRes title: Int,
    message: String
): AlertDialog =
    showConfirmDialog(
        titleRes = title,
        message = message,
        positiveButton = StringIds.confirmButton,
    )

/**
 * Shows a message in the inflated dialogMessage layout with no buttons. It closes by being
 * cancelled when cancelable, or by calling dismiss() on the returned dialog.
 */
fun AppCompatActivity.showMessageDialog(
    message: String? = null,
    @StringRes messageRes: Int? = null,
    cancelable: Boolean = true
): AlertDialog {
    // Because the root is null, layout_ attributes on the layout's root element are not applied.
    val view = LayoutInflater.from(this).inflate(LayoutIds.dialogMessage, null, false)
    val textView = view.findViewById<TextView>(ViewIds.messageText)!!

    // The text comes from message, else messageRes, else StringIds.defaultMessage, so it is always
    // set.
    if (message != null) {
        textView.text = message
    } else {
        textView.setText(messageRes ?: StringIds.defaultMessage)
    }

    // buildDialog gets only the view here, so the dialog has no title and no buttons.
    val dialog = buildDialog(view = view, cancelable = cancelable)
    dialog.show()

    return dialog
}
