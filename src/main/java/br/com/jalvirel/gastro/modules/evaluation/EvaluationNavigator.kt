/*
 * A screen lifecycle listener that can also send the screen back.
 */
package br.com.jalvirel.gastro.modules.evaluation

import ui.dialog.ScreenLifecycleListener

interface EvaluationNavigator : ScreenLifecycleListener {
    fun goBack()
}
