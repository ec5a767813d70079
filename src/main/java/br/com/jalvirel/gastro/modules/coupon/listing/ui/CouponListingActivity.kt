/*
 * Hosts the coupon listing screen: it reads the company id, title and origin extras from the
 * launching intent, hands them to CouponsViewModel.init, and renders CouponListingScreen from the
 * view model's state flow. User actions on the screen are forwarded to view model methods. One-off
 * events from eventsFlow are collected and turned into navigation. The theme depends on whether
 * the injected dependencies report a logged-in user.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin
import app.theme.darkColorsPreset
import app.theme.darkColors
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import kotlinx.coroutines.launch

class CouponListingActivity : CouponListingActivityBase() {

    /**
     * Must be assigned before the composition and the event handling read it, since reading an
     * unassigned lateinit property throws.
     */
    lateinit var dependencies: LanriFenDependencies

    private val viewModel: CouponsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block starts when the lifecycle reaches CREATED and is cancelled when the
            // activity is destroyed, which also stops the event collection below.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val companyId = intent.getStringExtra("COMPANY_ID")
                val title = intent.getStringExtra("TITLE")
                val origin = intent.getStringExtra("ORIGIN")
                // The extras are passed exactly as read, so any of them may be null here.
                viewModel.init(companyId, title, origin)

                // This call suspends for as long as the collection runs, so nothing placed after
                // it in this block would execute.
                observeEvents()
            }
        }

        setContent {
            val state by viewModel.state.collectAsState()
            DMTheme(
                if (dependencies.isLoggedIn) {
                    darkColorsPreset()
                } else {
                    darkColors()
                },
            ) {
                CouponListingScreen(
                    Modifier.fillMaxSize(),
                    state,
                    { finish() },
                    viewModel::onBackToAll,
                    viewModel::onRefresh,
                    viewModel::seeCompanyClick,
                    viewModel::onRetry,
                    viewModel::seeRulesExpanded,
                )
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.eventsFlow.collect {
            when (it) {
                is CouponsViewModel.UiEvent.LaunchLanriFen -> {
                    val coupon = it.coupon
                    // LanriFen is opened with the coupon's id wrapped as a company id arg, plus
                    // the coupon's code and the CouponCompanies origin.
                    dependencies.argsFlow.navigate(
                        this,
                        LaunchLanriFenArgs(
                            LanriFenArg.CompanyIdArg(coupon.id),
                            coupon.code,
                            LaunchOrigin.CouponCompanies,
                        ),
                    )
                }
            }
        }
    }

    companion object
}
