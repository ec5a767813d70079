package br.com.jalvirel.gastro.modules.home

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.mgm.ui.memberGetMemberCallToActionWithTitle
import app.analytics5.HomeMgmClickedEvent
import app.origin.OriginType

private class NewHomeFragmentSetupMgmView(private val fragment: NewHomeFragment) {
    @Composable
    fun Content() {
        // Each click is tracked, then the flow opens with the home origin. requireActivity throws
        // if the fragment is detached, and the cast fails unless the host is an AppCompatActivity.
        memberGetMemberCallToActionWithTitle(
            modifier = Modifier.fillMaxWidth(),
            origin = OriginType.HomeOrigin,
            titleContent = ComposableSingletonsNewHomeFragment.titleContent,
            iconComposable = ComposableSingletonsNewHomeFragment.iconContent,
            onClick = {
                fragment.viewModel.analytics.tracker.track(HomeMgmClickedEvent)
                fragment.memberGetMemberConfig
                    .open(OriginType.HomeOrigin, fragment.requireActivity() as AppCompatActivity)
            }
        )
    }
}
