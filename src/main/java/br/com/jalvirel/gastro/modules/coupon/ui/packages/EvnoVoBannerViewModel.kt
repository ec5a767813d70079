/*
 * Loads the banner for one origin from a remote config entry and turns banner clicks into one-shot
 * URI launch events. Setting currentOrigin launches a coroutine that reads the config, picks that
 * origin's banner, stores it in the state flow and tracks a view. click reads the stored config
 * and origin, tracks a click and triggers a LaunchUri event. onConsumed clears that event once the
 * UI has handled it, and click does nothing until a config has been loaded.
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

import app.analytics3.AbTestSource
import app.analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.analytics.BriveVelBannerClicked
import coupon.analytics.BriveVelBannerViewed
import ui.eventstate.consumed
import ui.eventstate.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remoteconfig.ConfigStore

class EvnoVoBannerViewModel(
    private val remoteConfigProvider: ConfigStore,
    private val appMetricsTracker: AnalyticsTracker,
    private val abTestManager: AbTestSource,
) : ViewModel() {
    /**
     * Every assignment, even of the same origin, starts a new load, and earlier loads are not
     * cancelled.
     */
    var currentOrigin: EvnoVoBannerSource? = null
        set(value) {
            field = value
            updateBanner()
        }

    private val bannerState = MutableStateFlow(BannerState())
    val bannerFlow = bannerState.asStateFlow()

    private suspend fun fetchBannerConfig(origin: EvnoVoBannerSource): BannerConfig? {
        val config = remoteConfigProvider.getSerializableOrDefault(
            key = "sell_coupon_config",
            defaultValue = SellCouponConfig(),
            serializer = SellCouponConfig.serializer(),
        )
        // Exhaustive over EvnoVoBannerSource, so a new route needs its own banner field here.
        val bannerConfig = when (origin) {
            EvnoVoBannerSource.Home -> config.bannerHome
            EvnoVoBannerSource.Orders -> config.bannerOrder
        }
        // [BannerConfig.default] is treated as not configured.
        return bannerConfig.takeUnless { it == BannerConfig.default }
    }

    private fun updateBanner() = viewModelScope.launch {
        val origin = currentOrigin ?: return@launch
        // A null result, meaning an unconfigured banner, leaves the previous state untouched and
        // skips the Viewed event.
        val config = fetchBannerConfig(origin) ?: return@launch
        bannerState.update { currentState ->
            currentState.copy(
                config = config,
            )
        }
        // The result isn't used here.
        abTestManager.isTestEnabled(abTestKey = "much_plus_banner_ab_test")
        // Viewed is sent once per successful load, so each reassignment with a configured banner
        // counts another view.
        appMetricsTracker.trackEvent(BriveVelBannerViewed(origin = origin))
    }

    fun click() {
        val config = bannerState.value.config ?: return
        // A config without a link makes the click a no-op, and no Clicked event is sent.
        val uri = config.linkUri ?: return
        val origin = currentOrigin ?: return
        appMetricsTracker.trackEvent(BriveVelBannerClicked(origin = origin))
        bannerState.update { currentState ->
            currentState
                .copy(eventState = triggered(BannerState.BannerStateEvent.LaunchUri(uri)))
        }
    }

    /**
     * Resets the event so the same LaunchUri is not handled twice.
     */
    fun onConsumed() {
        bannerState.update { currentState ->
            currentState.copy(eventState = consumed())
        }
    }
}
