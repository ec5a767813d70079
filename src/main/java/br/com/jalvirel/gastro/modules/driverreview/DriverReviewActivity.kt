/*
 * Activity that hands itself as the view to a new presenter, then inflates its layout once base
 * creation has run.
 */
package br.com.jalvirel.gastro.modules.driverreview

import android.os.Bundle
import app.legacy.LayoutIds

class DriverReviewActivity : DriverReviewBaseActivity(), DriverReviewView {

	private var presenter: DriverReviewPresenter = DriverReviewPresenterImpl(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutIds.activityDriverReview)
	}
}
