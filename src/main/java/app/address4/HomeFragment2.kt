/*
 * Shows five address-choice buttons (GPS, search, home, work, my address) and passes each tap,
 * after logging analytics, to a LocationPresenter built in onCreateView. The presenter answers
 * through the LocationView callbacks, which fill the home and work button subtitles. Activity
 * results and permission results are forwarded to the presenter as well. Every call on the
 * presenter is null-safe, so anything arriving before onCreateView has created it is skipped. On
 * each onStart the presenter is asked to reload addresses.
 */
package app.address4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.account.GeocodingService
import app.account.TokenProvider
import app.analytics.HomeAnalytics
import app.error.events.ErrorEventListener
import app.legacy.StringIds
import session.SessionHelper
import app.ui.binding.ButtonDetailsBinding
import base.BaseFragment

import br.com.jalvirel.gastro.modules.addresses.dialog.mainlocation.LocationPresenter
import br.com.jalvirel.gastro.utils.custom.CustomButtomDetails
import br.com.jalvirel.gastro.utils.enums.DMAddressType

import javax.inject.Inject

class HomeFragment2 : BaseFragment(), LocationView {

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var binding: ButtonDetailsBinding? = null
  @Inject
  lateinit var getUserAddressByGpsUseCase: GeocodingService

  @Inject
  lateinit var getTokenUseCase: TokenProvider

  @Inject
  lateinit var sessionHelper: SessionHelper

  @Inject
  lateinit var logHelper: ErrorEventListener

  @Inject
  lateinit var remoteEventTracker: HomeAnalytics
  /**
   * Set in onAttach and read by HomeRouter to build the Places autocomplete intent; null until the
   * fragment is attached.
   */
  var hostContext: Context? = null
    private set
  /**
   * Created in onCreateView and not cleared in onDestroyView.
   */
  private var presenter: AddressOptionListener? = null
  /**
   * Work button (sixthButton); setPrimarySubtitle writes its subtitle.
   */
  private var primaryDetails: CustomButtomDetails? = null
  /**
   * Home button (fourthButton); setSecondarySubtitle writes its subtitle.
   */
  private var secondaryDetails: CustomButtomDetails? = null
  /**
   * Holds the GPS button (thirdButton), not the container parent that onCreateView receives under
   * the same name.
   */
  private var container: ViewGroup? = null
  /**
   * GPS, search and my-address taps log both the typed event and a legacy event; home and work
   * taps log only the typed event.
   */
  private fun onGpsClicked(view: View) {
    remoteEventTracker.trackAddressTypeSelected("gps")
    remoteEventTracker.trackEventLegacy(getString(StringIds.gps), emptyMap())
    presenter?.onGpsClicked()
  }

  private fun onSearchClicked(view: View) {
    remoteEventTracker.trackAddressTypeSelected("search")
    remoteEventTracker.trackEventLegacy(getString(StringIds.search), emptyMap())
    presenter?.onSearchClicked()
  }

  private fun onHomeClicked(view: View) {
    remoteEventTracker.trackAddressTypeSelected("home")
    presenter?.onHomeClicked()
  }

  private fun onWorkClicked(view: View) {
    remoteEventTracker.trackAddressTypeSelected("work")
    presenter?.onWorkClicked()
  }

  private fun onMyAddressClicked(view: View) {
    remoteEventTracker.trackAddressTypeSelected("my_address")
    remoteEventTracker.trackEventLegacy(getString(StringIds.myAddress), emptyMap())
    presenter?.onOtherAddressClicked()
  }

  /**
   * Only a true value logs the legacy GPS event; false does nothing.
   */
  override fun onGpsAvailability(isGps: Boolean) {
    if (isGps) {
      remoteEventTracker.trackEventLegacy(getString(StringIds.gps), emptyMap())
    }
  }

  override fun setPrimarySubtitle(text: String) {
    primaryDetails?.textViewSubTitle?.text = text
  }

  override fun setSecondarySubtitle(text: String) {
    secondaryDetails?.textViewSubTitle?.text = text
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Activities that HomeRouter starts for a result through this fragment report back here, and
    // the result goes on to the presenter.
    presenter?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    hostContext = context
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = ButtonDetailsBinding.inflate(inflater, container, false)
    this.container = this.binding!!.thirdButton
    // The presenter gets this fragment as its view plus the injected services, so injection must
    // already have run: reading an unset lateinit field throws
    // UninitializedPropertyAccessException.
    presenter = LocationPresenter(this, getUserAddressByGpsUseCase, getTokenUseCase, sessionHelper, logHelper, remoteEventTracker)
    this.container?.setOnClickListener { view: View -> onGpsClicked(view) }

    val searchDetails = binding!!.fifthButton
    // The search and my-address subtitles are hidden because no view callback writes to them.
    searchDetails.textViewSubTitle?.visibility = View.GONE
    searchDetails.setOnClickListener { view: View -> onSearchClicked(view) }

    secondaryDetails = binding!!.fourthButton
    secondaryDetails!!.setOnClickListener { view: View -> onHomeClicked(view) }
    primaryDetails = binding!!.sixthButton
    primaryDetails!!.setOnClickListener { view: View -> onWorkClicked(view) }

    val myAddress = binding!!.firstButton
    myAddress.textViewSubTitle?.visibility = View.GONE
    myAddress.setOnClickListener { view: View -> onMyAddressClicked(view) }
    return binding!!.root
  }

  /**
   * Only binding is cleared; the button references in the fields stay set.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    presenter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * Runs on every start, including on return from activities this screen launched.
   */
  override fun onStart() {
    super.onStart()
    presenter?.reloadAddresses()
  }

  /**
   * Implemented by the parent fragment; HomeRouter casts parentFragment to it to pass on back
   * requests and chosen address types.
   */
  interface Listener {
    fun onAddressTypeSelected(type: DMAddressType?)
    fun onBackRequested()
  }

}
