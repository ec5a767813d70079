package br.com.jalvirel.gastro.modules.core

import ui.dialog.MvpView

/**
 * registerUserDevice suspends. getUser runs each time the core screen becomes visible.
 */
interface CoreInteractorContract : MvpView {
    suspend fun registerUserDevice()

    fun getUser()
}
