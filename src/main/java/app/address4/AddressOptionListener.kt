package app.address4

import android.content.Intent

/**
 * What HomeFragment2 forwards to its presenter: taps on the location options, the screen's start
 * and the results of the activities and permission requests it started.
 */
interface AddressOptionListener {
  fun onGpsClicked()
  fun onSearchClicked()
  fun onHomeClicked()
  fun onWorkClicked()
  fun onOtherAddressClicked()
  fun reloadAddresses()
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
  fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
