/*
 * Tracks whether the app is in the foreground and reports an app-opened analytics event each time
 * it enters it. Activity start and resume callbacks move the shared state from Initial to a Launch
 * foreground, or from Background to a Background foreground. onStop sets the state back to
 * Background. A coroutine started at construction watches the derived foreground flag and sends
 * the event built from the last stored launch info. On resume it also fetches the address and
 * clears the image cache.
 */
package br.com.jalvirel.gastro

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics2.AppOpenEvent
import app.analytics2.AppOpenEvent.AppOpened
import app.analytics2.AppOpenEvent.AppOpened.AppOpenedType
import app.analytics3.AnalyticsTracker
import app.cache.ImageCacheClearer
import app.contract.StateHolderProvider
import app.di.LastLaunchInfo
import app.di.isFineLocationGranted
import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker
import app.core.ApplicationLifecycleObserver
import scope.ApplicationScopeProvider
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class JalviRelApplicationLifecycleObserver(
    addressModule: StateHolderProvider,
    private val imageCacheManager: ImageCacheClearer,
    private val appMetricsTracker: AnalyticsTracker,
    private val launchPreferencesProvider: SuspendBooleanChecker,
    private val dispatchersProvider: DispatchersProvider,
    applicationScopeProvider: ApplicationScopeProvider
) : ApplicationLifecycleObserver {
    /**
     * Starts at Initial so that the first activity callback is recorded as a Launch.
     */
    private val state: MutableStateFlow<AppLifecycleState> = MutableStateFlow(AppLifecycleState.Initial)
    /**
     * Emits true for any Foreground state, and StateFlow skips equal values, so repeated callbacks
     * while already in the foreground emit nothing.
     */
    private val foreground = state.map { it is AppLifecycleState.Foreground }
    private val addressRepository = addressModule.stateHolder
    /**
     * Set before the state turns Foreground, so the collector reads the info that belongs to the
     * transition which fired it.
     */
    private var lastActivityInfo: LastLaunchInfo? = null

    init {
        applicationScopeProvider.coroutineScope.launch {
            foreground.collectLatest { isForeground ->
                if (isForeground) {
                    // The state is read again because it may have changed since the flag was
                    // emitted; if it is no longer Foreground, no event is sent.
                    val foregroundState = state.value as? AppLifecycleState.Foreground ?: return@collectLatest
                    trackAppOpened(foregroundState.openType)
                }
            }
        }
    }

    private suspend fun trackAppOpened(openType: AppOpened.AppOpenedType) {
        // If no launch info has been stored, no event is sent.
        val info = lastActivityInfo ?: return
        appMetricsTracker.trackEvent(
            AppOpenEvent.AppOpened(
                type = openType,
                locationPermissionStatus = when (info.isLocationGranted) {
                    // Any value other than true maps to NotAllowed.
                    true -> AppOpened.LocationPermissionStatus.Allowed
                    else -> AppOpened.LocationPermissionStatus.NotAllowed
                },
                isFirstLaunch = launchPreferencesProvider.check(),
                intent = info.intent
            )
        )
    }

    /**
     * The compare-and-set loop recomputes the new state when another callback has changed it in
     * between, so simultaneous start and resume calls cause only one transition.
     */
    private fun updateState(info: LastLaunchInfo?) {
        do {
            val oldState = state.value
            val newState = when (oldState) {
                AppLifecycleState.Background -> {
                    // A return from the background keeps only the permission flag and drops the
                    // intent, and null info counts as not granted.
                    lastActivityInfo = LastLaunchInfo(info?.isLocationGranted ?: false)
                    AppLifecycleState.Foreground(AppOpenedType.Background)
                }

                AppLifecycleState.Initial -> {
                    lastActivityInfo = info
                    AppLifecycleState.Foreground(AppOpenedType.Launch)
                }

                else -> oldState
            }
            // retry if state has changed since we read it
        } while (!state.compareAndSet(oldState, newState))
    }

    override fun isInForeground() = state.value is AppLifecycleState.Foreground

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        updateState(LastLaunchInfo(activity.isFineLocationGranted(), activity.intent))
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        updateState(LastLaunchInfo(activity.isFineLocationGranted(), activity.intent))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The fetch is tied to the owner's lifecycle, and the cache is cleared without waiting for
        // it.
        owner.lifecycleScope.launch(dispatchersProvider.main()) {
            val notifyResult = addressRepository.fetchAddress()
            Log.d("APP RESUME ->", "Notify backend about location change $notifyResult")
        }
        imageCacheManager.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // After this, the next activity start or resume reports an open of type Background.
        state.value = AppLifecycleState.Background
    }
}
