package app.address4

import ui.dialog.DialogView

interface LocationView : DialogView {

  /**
   * HomeFragment2 only records an analytics event when this is true.
   */
  fun onGpsAvailability(isGps: Boolean)
  fun setPrimarySubtitle(text: String)
  fun setSecondarySubtitle(text: String)

}
