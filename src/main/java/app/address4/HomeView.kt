package app.address4

import ui.dialog.MvpView

/**
 * Address requests of the location options: the address at the GPS position and the user's saved
 * addresses.
 */
interface HomeView : MvpView {
  fun fetchAddressByGps()
  fun fetchHomeAddress()
}
