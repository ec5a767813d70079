package mvp

import ui.dialog.DialogView

/**
 * A loading dialog the user cannot dismiss; the presenter closes it with dismissDialog.
 */
fun DialogView.showLoadingDialog(message: String?) = showLoadingDialog(message, false)

/**
 * A dialog with a title, a message and one button; [onButtonClick] runs when it is closed.
 */
fun DialogView.showSuccessAlert(
    message: String?,
    title: String?,
    onButtonClick: ((id: Int?) -> Unit)? = null,
    cancelable: Boolean = true
) = showTextDialog(message, title, null, null, onButtonClick, cancelable)
