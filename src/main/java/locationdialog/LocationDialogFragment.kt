package locationdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * Dialog that asks for the user's location on the home screen. Without a stored location it
 * cannot be dismissed. The location options it is to host (app.address4.HomeFragment2) do not
 * compile yet, so it shows an empty frame and never calls the confirmed-location listener.
 */
class LocationDialogFragment : DialogFragment() {
    private var hasLocation: Boolean = false
    private var onLocationConfirmed: (() -> Unit)? = null

    fun setHasLocation(hasLocation: Boolean) {
        this.hasLocation = hasLocation
        isCancelable = hasLocation
    }

    fun setOnLocationConfirmed(listener: () -> Unit) {
        onLocationConfirmed = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context)

}
