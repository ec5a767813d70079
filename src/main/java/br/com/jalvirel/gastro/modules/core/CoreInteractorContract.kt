package br.com.jalvirel.gastro.modules.core

import ui.dialog.MvpView

/**
 * syncState suspends. reset runs each time the core screen becomes visible.
 */
interface CoreInteractorContract : MvpView {
    suspend fun syncState()

    fun reset()
}
