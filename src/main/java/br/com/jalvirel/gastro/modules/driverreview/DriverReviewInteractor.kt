/*
 * Interactor contract that adds nothing beyond the MvpView members it inherits.
 */
package br.com.jalvirel.gastro.modules.driverreview

import ui.dialog.MvpView

interface DriverReviewInteractor : MvpView
