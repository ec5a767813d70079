/*
 * Shows the companies that accept one coupon. createIntent packs the coupon id, title and origin
 * into extras, and onCreate reads them back and starts the view model with them. The Compose
 * screen renders the view model's uiState and sends back, retry, item click, load-more and refresh
 * actions to it. A parallel coroutine collects the view model's events and opens the chosen
 * company through the tracked launcher.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.attribution.UtmStorage
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin
import app.company.listing.TrackedCompanyLauncher
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.theme.darkColorsPreset
import app.theme.darkColors
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

class CouponLanriFenActivity : CouponLanriFenActivityBase() {
    private val viewModel: CompaniesFromCouponViewModel by viewModels()

    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    @Inject
    lateinit var companyLauncher: TrackedCompanyLauncher

    @Inject
    lateinit var utmStorage: UtmStorage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block runs while the activity is at least CREATED and is cancelled when it is
            // destroyed, which also ends the event collection.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Missing extras become empty strings, so start always receives non-null values.
                // For example, a null launchOrigin in createIntent arrives here as "".
                val couponId = intent.getStringExtra(BUNDLE_COUPON_ID) ?: ""
                val couponTitle = intent.getStringExtra(BUNDLE_COUPON_TITLE) ?: ""
                val couponOrigin = intent.getStringExtra(BUNDLE_COUPON_ORIGIN)?: ""
                viewModel.start(couponId, couponTitle, couponOrigin)
                // This call suspends while it collects events, so it must come after start in this
                // block.
                observeNavigation()
            }
        }
        setContent {
            val state by viewModel.uiState.collectAsState()
            // The palette is picked from the remote config flag each time this content recomposes.
            DMTheme(
                colors = if (isBlackoutEnabled()) darkColorsPreset() else darkColors(),
                content = {
                    CouponCompaniesScreen(
                        modifier = Modifier.fillMaxWidth(),
                        state = state,
                        onBackClick = ::finish,
                        onRetry = viewModel::retry,
                        onItemClick = viewModel::onCompanyClick,
                        onLoadMore = viewModel::loadMore,
                        onRefresh = viewModel::refresh
                    )
                }
            )
        }
    }

    /**
     * Suspends for as long as the events flow stays active, and launches a tracked company screen
     * for each LaunchCompany event.
     */
    private suspend fun observeNavigation() {
        viewModel.events.collect { effect ->
            when (effect) {
                is CompaniesFromCouponViewModel.Event.LaunchCompany -> {
                    val launchOrigin = LaunchOrigin.CouponCompanies
                    // A stored UTM takes precedence; otherwise tag the launch with this screen's origin
                    val utm = utmStorage.getUtm() ?: UtmStorage.Utm(origin = launchOrigin.name)
                    companyLauncher.launchTracked(
                        context = this,
                        company = CompanyLaunch(effect.uuid),
                        launchOrigin = launchOrigin,
                        utm = utm
                    )
                }
            }
        }
    }

    /**
     * Reads the flag through the boolean view of the injected config store.
     */
    private fun isBlackoutEnabled(): Boolean {
        return remoteConfigProvider.toBooleanConfig().getBoolean(CONFIG_BLACKOUT_KEY)
    }

    companion object {
        private const val BUNDLE_COUPON_ID = "COUPON_ID"
        private const val BUNDLE_COUPON_TITLE = "TITLE"
        private const val BUNDLE_COUPON_ORIGIN = "ORIGIN"
        private const val CONFIG_BLACKOUT_KEY = "is_blackout_enabled"

        /**
         * Builds the intent whose extras onCreate reads back under the same keys, taking the id
         * from the CompanyIdArg filter.
         */
        fun createIntent(
            context: Context,
            arg: LaunchLanriFenArgs<LanriFenArg.CompanyIdArg>,
            flags: Int? = null
        ): Intent {
            return Intent(context, CouponLanriFenActivity::class.java).apply {
                putExtra(BUNDLE_COUPON_ID, arg.filter.id)
                putExtra(BUNDLE_COUPON_TITLE, arg.title)
                putExtra(BUNDLE_COUPON_ORIGIN, arg.launchOrigin?.name)
                // setFlags replaces any flags already on the intent, and it is skipped when flags
                // is null.
                flags?.let { setFlags(it) }
            }
        }
    }
}
