/*
 * Navigation contract for the core screen: lifecycle callbacks plus opening login.
 */
package br.com.jalvirel.gastro.modules.core

import ui.dialog.ScreenLifecycleListener

interface CoreNavigator : ScreenLifecycleListener {

    fun openLogin()
}
