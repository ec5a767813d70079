package app.address4

import ui.dialog.MvpView

/**
 * Adds loading indicator control on top of the base MVP view.
 */
interface HomeView : MvpView {
  fun showLoading()
  fun hideLoading()
}
