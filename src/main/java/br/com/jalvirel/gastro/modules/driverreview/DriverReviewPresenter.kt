/*
 * Presenter contract with no members beyond those inherited from BaseView.
 */
package br.com.jalvirel.gastro.modules.driverreview

import ui.dialog.BaseView

interface DriverReviewPresenter : BaseView
