package locationdialog

import addresses.AddressListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.account.GeocodingService
import app.account.TokenProvider
import app.address4.HomeFragment2
import app.analytics.HomeAnalytics
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import dagger.hilt.EntryPoints
import session.SessionHelper

/**
 * Dialog that asks for the user's location on the home screen. Without a stored location it
 * cannot be dismissed. It hosts the location options (HomeFragment2); choosing a home or work
 * address that is not set yet swaps in the list of the user's other addresses (AddressListFragment)
 * to give one that type. Once an option has stored the location, the confirmed-location listener
 * runs and the dialog closes.
 */
class LocationDialogFragment : DialogFragment(), HomeFragment2.Listener, AddressListFragment.ParentCallback {
    private var hasLocation: Boolean = false
    private var onLocationConfirmed: (() -> Unit)? = null

    /** What the hosted screens take from the app's graph. */
    interface LocationEntryPoint {
        fun locationGeocodingService(): GeocodingService
        fun locationTokenProvider(): TokenProvider
        fun locationSessionHelper(): SessionHelper
        fun locationErrorListener(): ErrorEventListener
        fun locationAnalytics(): HomeAnalytics
    }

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
    ): View = FrameLayout(inflater.context).apply { id = R.id.location_dialog_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) show(HomeFragment2())
    }

    override fun onStart() {
        super.onStart()
        // The options take the screen's width; the dialog would wrap them otherwise.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        val graph = EntryPoints.get(requireContext().applicationContext, LocationEntryPoint::class.java)
        when (childFragment) {
            is HomeFragment2 -> {
                childFragment.getUserAddressByGpsUseCase = graph.locationGeocodingService()
                childFragment.getTokenUseCase = graph.locationTokenProvider()
                childFragment.sessionHelper = graph.locationSessionHelper()
                childFragment.logHelper = graph.locationErrorListener()
                childFragment.remoteEventTracker = graph.locationAnalytics()
            }
            is AddressListFragment -> childFragment.getTokenUseCase = graph.locationTokenProvider()
        }
    }

    private fun show(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.location_dialog_content, fragment).commit()
    }

    override fun onAddressTypeSelected(type: DMAddressType?) = show(AddressListFragment(type ?: DMAddressType.other))

    override fun onBackRequested() {
        onLocationConfirmed?.invoke()
        dismissAllowingStateLoss()
    }

    override fun goBack() = show(HomeFragment2())
}
