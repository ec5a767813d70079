/*
 * Holds an output callback, a logger built from this instance and a CompositeDisposable, and
 * declares no methods.
 */
package br.com.jalvirel.gastro.modules.driverreview

import app.logging.AppLogger
import io.reactivex.disposables.CompositeDisposable

class DriverReviewInteractorImpl(
    private var output: DriverReviewOutput
) : DriverReviewInteractor {

    private val service = AppLogger(this)
    private val analytics = CompositeDisposable()
}
