/*
 * Serves as a no-argument callback; invoke calls doNothing, whose empty body makes each call a
 * no-op.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

object DoNothingAction23 : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
