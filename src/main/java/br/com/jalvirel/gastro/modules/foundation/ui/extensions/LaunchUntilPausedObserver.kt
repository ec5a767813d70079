/*
 * Ties a coroutine Job to a lifecycle. Once registered as an observer, it cancels the job at the
 * first pause and then unregisters itself, so later pauses do nothing. All other callbacks just
 * defer to the defaults.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class LaunchUntilPausedObserver(
    private val job: Job,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)
    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    // Cancels the job once paused and stops observing the lifecycle.
    override fun onPause(owner: LifecycleOwner) = kotlin.run {
        job.cancel()
        // This removes the observer from lifecycleOwner's lifecycle, not from the owner argument,
        // so it must have been registered on that lifecycle.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) = super.onDestroy(owner)
    override fun onStart(owner: LifecycleOwner) = super.onStart(owner)
    override fun onStop(owner: LifecycleOwner) = super.onStop(owner)
}
