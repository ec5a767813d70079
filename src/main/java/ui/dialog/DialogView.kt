/*
 * Lists the user-facing dialogs and messages a screen can show, letting presenters request them
 * without knowing the host. Title, message and button arguments come either as string resource ids
 * or as plain strings, each nullable; callbacks receive a nullable id, and cancelable says whether
 * the user may dismiss.
 */
package ui.dialog

import android.content.Context

interface DialogView {
    fun dismissDialog()
    /**
     * BaseDialogFragment returns null when no BaseActivity hosts it.
     */
    fun hostContextOrNull(): Context?
    fun showAlertWithIcon(title: Int?, text: Int?, icon: Int, color: Int, callBack: () -> Unit)
    fun showConfirmDialog(message: Int?, title: Int?, callback: ((id: Int?) -> Unit)?, cancelable: Boolean)
    fun showDialogWithCallback(message: String?, title: Int?, callback: ((id: Int?) -> Unit)?, cancelable: Boolean)
    fun showLoadingDialog(message: String?, cancelable: Boolean)
    fun showMessage(message: String?)
    fun showMessageResId(message: Int)
    fun showNoInternetDialog()
    fun showResourceDialog(message: Int?, title: Int?, positiveButtonText: Int?, negativeButtonText: Int?, callback: ((id: Int?) -> Unit)?, cancelable: Boolean)
    fun showTextDialog(message: String?, title: String?, positiveButtonText: Int?, negativeButtonText: Int?, callback: ((id: Int?) -> Unit)?, cancelable: Boolean)
}
