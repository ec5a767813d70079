package dialogs

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

/** AndroidX's AlertDialog builder, kept chainable as itself, plus a custom view given by layout id. */
class AppDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    override fun setCancelable(cancelable: Boolean): AppDialogBuilder = apply { super.setCancelable(cancelable) }

    fun setViewResource(@LayoutRes layoutResId: Int): AppDialogBuilder = apply { setView(layoutResId) }
}
