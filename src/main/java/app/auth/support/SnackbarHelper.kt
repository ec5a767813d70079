package app.auth.support

import Gf.f_2
import android.app.Activity

object SnackbarHelper {

    fun dismissSnackbar() {
        f_2.h()
    }

    fun show(
            title: String?,
            text: String?,
            icon: Int,
            duration: Long,
            backgroundColor: Int,
            activity: Activity,
            callback: () -> Unit) {

        f_2.e(activity)
                .f(backgroundColor)
                .g(duration)
                .h(icon)
                .e()
                .i {
                    callback.invoke()
                    dismissSnackbar()
                }.apply {
                    // Title and text are set only when non-null.
                    title?.also { k(title) }
                    text?.also { j(text) }
                }.l()
    }
}
