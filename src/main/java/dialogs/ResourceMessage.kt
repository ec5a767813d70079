package dialogs

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows the string resource [message] as a short toast.
 */
fun Context.showResourceMessage(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
