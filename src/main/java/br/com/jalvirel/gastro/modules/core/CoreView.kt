/*
 * Core screen view: shows a tab, optionally with arguments and a commit callback, and shows login
 * state.
 */
package br.com.jalvirel.gastro.modules.core

import android.os.Bundle
import ui.dialog.DialogView

interface CoreView : DialogView {

    fun showTab(
        id: Int,
        args: Bundle? = null,
        onCommit: (() -> Unit)? = null,
    )

    fun showLoggedState(isLogged: Boolean)
}
