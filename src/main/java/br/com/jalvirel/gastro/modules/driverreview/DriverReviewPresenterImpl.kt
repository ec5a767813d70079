/*
 * Presenter that wires an interactor reporting back to itself and a navigator built from the view.
 */
package br.com.jalvirel.gastro.modules.driverreview

import br.com.jalvirel.gastro.modules.base.BaseActivity
import ui.dialog.BasePresenter

class DriverReviewPresenterImpl(
    private var view: DriverReviewView
) : BasePresenter(view), DriverReviewPresenter, DriverReviewOutput {

    private var interactor: DriverReviewInteractor = DriverReviewInteractorImpl(this)
    /**
     * The navigator's activity is null unless the view is a BaseActivity.
     */
    private var navigator: DriverReviewNavigator = DriverReviewNavigatorImpl(view as? BaseActivity)
}
