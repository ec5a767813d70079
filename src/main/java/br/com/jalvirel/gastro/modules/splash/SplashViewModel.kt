/*
 * Runs the launch screen. On creation it logs an app-open event, loads an optional Lottie
 * animation into state, starts playback, then picks a background color from a remote flag. When
 * the screen reports the animation ended, it sends location and flag values to analytics and sets
 * a one-shot navigation event to login or the core flow, based on the first-launch flag and
 * skip-login. The screen then calls clearNavigation so the event is not handled twice. All UI data
 * lives in one StateFlow changed only through copy updates.
 */
package br.com.jalvirel.gastro.modules.splash

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.AnimationConfigLoader
import com.airbnb.lottie.compose.LottieCompositionSpec
import app.contract.StateHolderProvider
import app.contract.StateLoader
import ui.eventstate.consumed
import ui.eventstate.triggered
import app.analytics2.AppOpenEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import preferences.LaunchPreferences
import preferences.toCompositionScale
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.theme.ColorPalette

class SplashViewModel(
    private val remoteConfigProvider: ConfigStore,
    private val appMetricsTracker: AnalyticsTracker,
    private val splashAnimationProvider: AnimationConfigLoader,
    private val launchPreferences: LaunchPreferences,
    private val userLocationProvider: StateLoader,
    private val addressModule: StateHolderProvider,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so each writer keeps the fields it does not
     * touch.
     */
    private val _uiState = MutableStateFlow(SplashState())
    val uiState: StateFlow<SplashState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { initSplash() }
    }

    private suspend fun initSplash() {
        appMetricsTracker.trackEvent(AppOpenEvent.LaunchScreenOpened)
        loadAnimation()
        // Runs only after loadAnimation returns, so the color is set after playback has started;
        // until then the default color from SplashState shows.
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    backgroundColor = if (isBlackoutEnabled()) ColorPalette.shade17 else ColorPalette.shade6,
                )
            }
        }
    }

    /**
     * With no asset, the default spec and scale stay, but playback is still switched on by
     * finishLoading.
     */
    private suspend fun loadAnimation() {
        val asset = splashAnimationProvider.loadAnimationConfig()
        if (asset != null) {
            _uiState.update { state ->
                val spec: LottieCompositionSpec = LottieCompositionSpec.JsonString(asset.lottieAnimation)
                state.copy(
                    compositionScale = asset.scale.toCompositionScale(),
                    compositionSpec = spec,
                )
            }
        }
        finishLoading()
    }

    /**
     * Returns the launched Job; the screen is expected to call this once when the animation ends.
     */
    fun splashAnimationComplete() = viewModelScope.launch {
        appMetricsTracker.trackEvent(AppOpenEvent.LaunchScreenAnimationEnded)
        redirectUser()
    }

    private fun finishLoading() {
        _uiState.update { currentState ->
            currentState.copy(
                isPlaying = true,
            )
        }
        appMetricsTracker.trackEvent(AppOpenEvent.LaunchScreenAnimationStarted)
    }

    private suspend fun redirectUser() {
        Logger.d("Is app first launch: %s", launchPreferences.isFirstLaunch())
        Logger.d("Is skip login enabled: %s", isSkipLoginEnabled())
        trackUserLocation()
        trackFeatureFlags()
        // Example: first launch with skip-login off gives LaunchLogin plus AppFirstOpened; first
        // launch with it on gives LaunchCore; any later launch fetches the address, then gives
        // LaunchCore.
        if (launchPreferences.isFirstLaunch()) {
            updateLoginButton()
        } else {
            notifyServerOfLocationUpdates()
            _uiState.update {
                it.copy(
                    eventState = triggered(SplashState.SplashEvent.LaunchCore)
                )
            }
        }
        // Written after routing, so the next redirect takes the returning-user path.
        launchPreferences.setFirstLaunch(isFirstLaunch = false)
    }

    private suspend fun trackUserLocation() {
        // Without stored location nothing is sent to analytics.
        val userLocation = userLocationProvider.loadState() ?: return
        appMetricsTracker.setLocation(
            lat = userLocation.latitude,
            lng = userLocation.longitude
        )
    }

    private fun trackFeatureFlags() {
        appMetricsTracker.trackEvent(AppOpenEvent.CouponListVariant(isHomeCouponCellEnabled()))
        appMetricsTracker.trackEvent(AppOpenEvent.SkipLoginVariant(isSkipLoginEnabled()))
    }

    private fun updateLoginButton() {
        val eventState = if (isSkipLoginEnabled().not()) {
            appMetricsTracker.trackEvent(AppOpenEvent.AppFirstOpened)
            triggered(SplashState.SplashEvent.LaunchLogin)
        } else {
            triggered(SplashState.SplashEvent.LaunchCore)
        }

        _uiState.update {
            it.copy(eventState = eventState)
        }
    }

    private suspend fun notifyServerOfLocationUpdates() {
        // The loaded state only gates the fetch; its value is not passed on.
        userLocationProvider.loadState()?.let {
            addressModule.stateHolder.fetchAddress()
        }
    }

    /**
     * The default of false selects shade6 when the key is absent.
     */
    private suspend fun isBlackoutEnabled() = remoteConfigProvider.getOrDefault("is_blackout_enabled", false)

    private fun isHomeCouponCellEnabled() = remoteConfigProvider
        .toBooleanConfig()
        .getBoolean("is_home_coupon_cell_enabled")

    private fun isSkipLoginEnabled() = remoteConfigProvider
        .toBooleanConfig()
        .getBoolean("is_skip_login_enabled")

    /**
     * Marks the event consumed so recomposition or rotation does not navigate again.
     */
    fun clearNavigation() {
        _uiState.update {
            it.copy(eventState = consumed())
        }
    }
}
