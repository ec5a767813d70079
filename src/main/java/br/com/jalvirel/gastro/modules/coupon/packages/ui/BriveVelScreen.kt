/*
 * Renders the package screen from a BriveVelState. It is a Scaffold with BriveVelTopBar on top and
 * one body chosen from the state, padded by the Scaffold's inner padding. Callbacks pass straight
 * through to the chosen body, and the screen holds no state of its own.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import brivevel.ClickOrigin

@Composable
fun BriveVelScreen(
    modifier: Modifier = Modifier,
    state: BriveVelState,
    onRetry: () -> Unit = {},
    onClose: () -> Unit = {},
    onPageSelected: (index: Int, clickOrigin: ClickOrigin) -> Unit = { _, _ -> },
    onTermsClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            BriveVelTopBar(
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        val contentModifier = Modifier.fillMaxSize().padding(innerPadding)
        // An error takes precedence over everything else, so a stored error hides any packages and
        // any loading indicator.
        if (state.error != null) {
            ErrorBriveVel(
                modifier = contentModifier,
                error = state.error,
                onMainActionClick = onRetry,
                onSecondaryActionClick = onClose,
            )
        } else if (state.packages.isNotEmpty()) {
            BriveVelList(
                modifier = contentModifier,
                title = state.title,
                subtitle = state.subtitle,
                packages = state.packages,
                showButton = state.isTermsAndConditionsVisible,
                onPackageClick = onPageSelected,
                onButtonClick = onTermsClick,
            )
        } else if (state.isLoading) {
            // Reached only when there is no error and no packages; if isLoading is also false, the
            // body stays empty.
            LoadingBriveVel(modifier = contentModifier, title = state.title, subtitle = state.subtitle)
        }
    }
}
