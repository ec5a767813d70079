/*
 * Shows the member-get-member sheet as a full-height bottom sheet whose Compose content is drawn
 * from the view model's state, and turns the view model's one-shot events into share intents and
 * fragment results. onCreate reads the origin from the arguments, and onViewCreated later passes
 * it to viewModel.start, so onCreate must run first. Events are handled only while the fragment is
 * resumed. A ShowMessage event opens the share chooser, posts "MGM_RESULT_SUCCESS" under
 * "MGM_REQUEST" and dismisses. A Close event posts "MGM_RESULT_NOT_LOGGED_IN", and any other event
 * dismisses.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.origin.OriginType
import app.origin.ShareChannel
import br.com.jalvirel.gastro.modules.mgm.ui.widgets.MemberGetMemberBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import strings.Strings
import styles.Styles
import app.theme.darkColorsPreset
import app.theme.darkColors

public class FriendIndicateBottomSheetDialogFragment : FriendIndicateBottomSheetBase() {

    public companion object

    /**
     * Puts the message into a plain-text ACTION_SEND intent and shows it through a system chooser
     * titled with Strings.shareChooserTitle, so the user picks the target app.
     */
    private fun shareText(message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "text/plain"

        startActivity(
            Intent.createChooser(
                intent, getString(Strings.shareChooserTitle)
            )
        )
    }

    private fun shareToWhatsApp(message: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)

        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        sendIntent.type = "text/plain"
        // Setting the package sends the intent straight to that app, with no chooser.
        sendIntent.setPackage("com.whatsapp")

        startActivity(sendIntent)
    }

    /**
     * The viewModels delegate scopes the view model to this fragment, so its state and events
     * outlive configuration changes.
     */
    private val viewModel by viewModels<MemberGetMemberViewModel>()

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(),
        Styles.bottomSheetDialog
    ).apply {
        behavior.setState(3)
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at a collapsed
        // height.
        behavior.setSkipCollapsed(true)
    }

    /**
     * This default holds only until onCreate, which always replaces it with the result of
     * OriginType.fromOrigin.
     */
    private var origin: OriginType = OriginType.DeeplinkOrigin

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments or no "origin" key, fromOrigin receives null.
        origin = arguments?.getString("origin")
            .let { jsonValue -> OriginType.fromOrigin(jsonValue) }

        setStyle(STYLE_NORMAL, Styles.bottomSheetDialog)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    // collectAsState recomposes the content each time the view model emits a new
                    // state.
                    val state by viewModel.state.collectAsState()

                    DMTheme(
                        colors = if (viewModel.isBlackoutEnabled()) {
                            darkColorsPreset()
                        } else {
                            darkColors()
                        }
                    ) {
                        // The surface takes 85% of the width and rounds only its top corners,
                        // matching the sheet's edge.
                        Surface(
                            modifier = Modifier.fillMaxWidth(0.85f),
                            shape = RoundedCornerShape(
                                topEnd = 24.dp,
                                topStart = 24.dp
                            )
                        ) {
                            MemberGetMemberBottomSheet(
                                state = state,
                                onEvent = { viewModel.onShareOptionSelected(ShareChannel.OtherChannel) },
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                }
            }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This uses the origin parsed in onCreate, before the event collection below begins.
        viewModel.start(origin)

        lifecycleScope.launch {
            // Collection runs only while the fragment is RESUMED. It is cancelled on pause and
            // restarted on resume, so share intents are never started from a paused fragment.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events
                    .collect { event ->
                        when (event) {
                            is MemberGetMemberViewModel.Event.ShowMessage -> {
                                handleShare(message = event.message)

                                // The result is posted after the chooser is launched and before
                                // dismiss, so a listener registered for "MGM_REQUEST" sees success
                                // even while the chooser is open.
                                setFragmentResult(
                                    "MGM_REQUEST",
                                    bundleOf("MGM_RESULT" to "MGM_RESULT_SUCCESS")
                                )

                                dismiss()
                            }
                            is MemberGetMemberViewModel.Event.Close -> {
                                // This branch reports the not-logged-in result but does not
                                // dismiss the sheet.
                                setFragmentResult(
                                    "MGM_REQUEST",
                                    bundleOf("MGM_RESULT" to "MGM_RESULT_NOT_LOGGED_IN")
                                )
                            }

                            else -> dismiss()
                        }
                    }
            }
        }
    }

    /**
     * OtherChannel opens the chooser and WhatsAppChannel targets that app directly. Any other
     * channel does nothing. The only caller here relies on the default.
     */
    private fun handleShare(
        message: String,
        shareOption: ShareChannel = ShareChannel.OtherChannel
    ) {
        if (shareOption == ShareChannel.OtherChannel) {
            shareText(message)
        } else {
            if (shareOption == ShareChannel.WhatsAppChannel) {
                shareToWhatsApp(message)
            }
        }
    }
}
