/*
 * Renders the composable held by LocalBriveVelBanner at full width. When that composable reports a
 * tapped URI, the code records a BriveVelHomeClicked event and then passes the URI to the
 * fragment's openUri.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.bridge.home.module.LocalBriveVelBanner
import app.analytics.home.BriveVelHomeClicked

internal class NewHomeFragmentSetupBriveVelView(private val fragment: NewHomeFragment) {
    @Composable
    fun Content() {
        LocalBriveVelBanner.current
            .invoke(
                Modifier.fillMaxWidth(),
                { uri ->
                    fragment.viewModel.tracker.getSession().trackEvent(BriveVelHomeClicked)
                    fragment.openUri(uri)
                }
            )
    }
}
