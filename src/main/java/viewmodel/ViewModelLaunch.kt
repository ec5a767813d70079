package viewmodel

import androidx.lifecycle.viewModelScope
import app.transitions.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/** Runs [block] in the view model's scope on the main dispatcher; it ends with the view model. */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launchCoroutine(dispatchersProvider.main(), block = block)

/** Like [launch], but a failure of [block] ends it quietly instead of crashing the app. */
fun BaseViewModel.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // the screen keeps its last state
        }
    }

/** Runs [block], giving null when it fails. */
suspend fun <T> BaseViewModel.runSafely(block: suspend () -> T): T? =
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
