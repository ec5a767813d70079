/*
 * Forwards goBack to the held Activity until onReady drops it, after which goBack does nothing.
 */
package br.com.jalvirel.gastro.modules.evaluation

import android.app.Activity

class ActivityEvaluationNavigator(private var v: Activity?) : EvaluationNavigator {
    override fun onReady() {
        v = null
    }

    override fun goBack() {
        v?.onBackPressed()
    }
}
