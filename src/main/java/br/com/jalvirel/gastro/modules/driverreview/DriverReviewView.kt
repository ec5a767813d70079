/*
 * View contract that adds nothing to the DialogView members it inherits.
 */
package br.com.jalvirel.gastro.modules.driverreview

import ui.dialog.DialogView

interface DriverReviewView : DialogView
