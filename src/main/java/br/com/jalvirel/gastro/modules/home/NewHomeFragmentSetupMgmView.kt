/*
 * Renders a MemberGetMemberCallToAction at full width, tagged with the home origin, with its title
 * drawn by renderTitle and no placeholder. A tap records a HomeMgmClickedEvent, then launches the
 * fragment's member-get-member config with the same origin.
 */
package br.com.jalvirel.gastro.modules.home

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberCallToAction
import app.analytics5.HomeMgmClickedEvent
import app.origin.OriginType

internal class NewHomeFragmentSetupMgmView(private val fragment: NewHomeFragment) {
    @Composable
    fun Content() {
        // The launch casts the host activity to AppCompatActivity, which throws ClassCastException
        // for any other activity type.
        MemberGetMemberCallToAction(
            modifier = Modifier.fillMaxWidth(),
            displayOrigin = OriginType.HomeOrigin,
            title = { renderTitle(it) },
            placeholder = null,
            onClick = {
                fragment.viewModel.tracker.getSession().trackEvent(HomeMgmClickedEvent)
                fragment.getMemberGetMemberConfig()
                    .launch(OriginType.HomeOrigin, fragment.requireActivity() as AppCompatActivity)
            }
        )
    }
}
