/*
 * Core screen presenter contract: device sync, visibility refresh and tab-selection approval.
 */
package br.com.jalvirel.gastro.modules.core

import ui.dialog.BaseView

interface CorePresenter : BaseView {

    suspend fun sync()

    fun onScreenVisible()

    fun onMenuItemSelected(
        id: Int,
        hasOpenOrders: Boolean,
    ): Boolean
}
