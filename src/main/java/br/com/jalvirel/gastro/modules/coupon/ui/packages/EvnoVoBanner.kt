package br.com.jalvirel.gastro.modules.coupon.ui.packages

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect

/**
 * Coupon packages banner Composable that fetches its own configurations and content.
 *
 * This banner will display according to:
 *  - Its [EvnoVoBannerSource] origin
 *  - Its configurations for that origin
 *
 * Caution: Won't display anything if:
 *  - It doesn't have its configurations set
 *
 * Analytics: Will pass the configured link to [onClick] and track `Clicked` and `Viewed`.
 *
 * @param modifier The Modifier to be applied to the layout.
 * @param origin The page this Composable is being used on.
 * @param padding The interior padding (margins) of the layout.
 * @param onClick A lambda to be executed once the user click the banner.
 */
@Composable
fun EvnoVoBanner(
    modifier: Modifier = Modifier,
    origin: EvnoVoBannerSource,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: (Uri) -> Unit,
) {
    BriveVelBannerImpl(
        modifier = modifier,
        origin = origin,
        padding = padding,
        onClick = onClick,
    )
}

@Composable
private fun BriveVelBannerImpl(
    modifier: Modifier = Modifier,
    origin: EvnoVoBannerSource,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: (Uri) -> Unit,
    model: EvnoVoBannerViewModel = hiltViewModel(),
) {
    // Keyed on origin, so the model's origin is set again only when origin changes, not on every
    // recomposition. Each assignment starts a new config fetch.
    LaunchedEffect(origin) {
        model.currentOrigin = origin
    }

    val bannerState by model.bannerFlow.collectAsStateWithLifecycle()

    // Nothing is drawn until a config has loaded, or at all when the origin has no banner
    // configured.
    bannerState.config?.let { config ->
        EvnoVoBannerContent(
            modifier = modifier,
            contentPadding = padding,
            bannerConfig = config,
            onClick = model::click,
        )
    }

    // Clicks reach the caller only through this event. The model tracks the click and triggers
    // LaunchUri with the configured link, and model::onConsumed then marks the event consumed.
    EventEffect(
        event = bannerState.eventState,
        onConsumed = model::onConsumed,
    ) { event ->
        when (event) {
            is BannerState.BannerStateEvent.LaunchUri -> onClick(event.uri)
            null -> Unit
        }
    }
}
