/*
 * Navigation contract that adds nothing beyond the ScreenLifecycleListener members it inherits.
 */
package br.com.jalvirel.gastro.modules.driverreview

import ui.dialog.ScreenLifecycleListener

interface DriverReviewNavigator : ScreenLifecycleListener
