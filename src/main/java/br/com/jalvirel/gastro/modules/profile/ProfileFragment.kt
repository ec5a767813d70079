/*
 * Shows the profile screen as Compose content inside a view-binding layout and turns view-model
 * events into navigation. onCreateView builds the UI from the view model's state and sends clicks
 * back to the view model as method references. onViewCreated sets up the toolbar, asks the view
 * model to check the user and then collects its events. reactToEvent hands each event to one
 * private handler, which starts an activity, calls an injected launcher, shows a dialog or opens a
 * URL. The binding is shared by these callbacks and exists only from onCreateView until
 * onDestroyView.
 */
package br.com.jalvirel.gastro.modules.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import talvanex.TalvaNexTheme
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.editprofile.EditProfileActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberCallToAction
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragment
import br.com.jalvirel.gastro.modules.profile.ui.widgets.ProfileScreen
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import app.analytics.HomeAnalytics
import app.origin.OriginLauncher
import app.origin.OriginType
import app.theme.ColorPalette
import app.theme.DMTheme
import databinding.FragmentProfileBinding
import app.legacy.StringIds
import app.auth2.MgmDependencies
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2
import app.auth.support.ThemeManager
import base.BaseFragment
import talvanex.TalvaNex
import app.network.NetworkHelper
import colors.ColorIds
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileFragment : ProfileFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every read uses a safe
     * call.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes while the view
     * and binding are rebuilt.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Injected fields are lateinit, so reading one before injection throws; each is read only
     * inside an event handler, after the view exists.
     */
    @Inject
    lateinit var fragmentRouter: MgmDependencies

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var dialogLauncher: HomeAnalytics

    @Inject
    lateinit var couponListingLauncher: CompanyLauncher2

    @Inject
    lateinit var memberGetMemberDisplayManager: OriginLauncher

    @Inject
    lateinit var talvaNexRouter: TalvaNex

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding?.composeView?.setContent {
            // collectAsState subscribes to the view model's state, so the screen recomposes each
            // time a new state is emitted.
            ProfileScreen(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.getState().collectAsState().value,
                onBackClick = viewModel::onLoginClicked,
                header = { modifier ->
                    MemberGetMemberCallToAction(
                        modifier = modifier,
                        displayOrigin = OriginType.ProfileOrigin,
                        titleStyle = DMTheme.typography
                            .h5
                            .copy(color = ColorPalette.shade8, fontWeight = FontWeight.Normal),
                        subtitleStyle = DMTheme.typography
                            .body1
                            .copy(color = DMTheme.colors.textSecondary),
                        placeholder = null,
                        onClick = viewModel::onScreenStarted,
                    )
                },
                onItemSelected = viewModel::onProfileItemClicked,
            )
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to AppCompatActivity on the next line throws if the fragment is hosted by any
        // other kind of activity.
        binding?.footer?.toolbar?.setTitle(StringIds.profileTitle)
        (activity as AppCompatActivity).setSupportActionBar(binding?.footer?.toolbar)
        attachViewModel(viewModel)
        // The coroutine lives in the fragment's lifecycleScope but follows the view lifecycle:
        // each time the view reaches CREATED, checkUser runs again and event collection restarts,
        // and collection is cancelled when the view is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.checkUser()
                // collect suspends for as long as the block is active, so events are handled one
                // at a time on this coroutine.
                viewModel.getEvents().collect { event ->
                    reactToEvent(event)
                }
            }
        }
    }

    private fun reactToEvent(event: ProfileViewModel.ProfileEvent) {
        // The when covers each listed event type, and each branch calls exactly one handler; only
        // CallWebBrowser carries data, its url.
        when (event) {
            is ProfileViewModel.ProfileEvent.ShowLoginDialog -> openLogin()
            is ProfileViewModel.ProfileEvent.ShowLogoutDialog -> openEditProfile()
            is ProfileViewModel.ProfileEvent.OpenPaymentMethods -> openAddresses()
            is ProfileViewModel.ProfileEvent.OpenSupport -> openNotifications()
            is ProfileViewModel.ProfileEvent.OpenHelp -> showSignOutDialog()
            is ProfileViewModel.ProfileEvent.OpenLanguage -> openStoredLink()
            is ProfileViewModel.ProfileEvent.OpenShare -> openTalvaNex()
            is ProfileViewModel.ProfileEvent.CallWebBrowser -> openLink(event.url)
            is ProfileViewModel.ProfileEvent.OpenAddresses -> openCouponListing()
            is ProfileViewModel.ProfileEvent.OpenSettings -> showMemberGetMember()
        }
    }

    /**Opens the user addresses screen*/
    private fun openAddresses() {
        // The "origin" extra with the value "profile" is how AddressesActivity can tell where it
        // was started from.
        val intent = Intent(activity, AddressesActivity::class.java).apply {
            putExtra("origin", "profile")
        }
        activity?.startActivity(intent)
    }

    private fun openCouponListing() {
        // requireActivity throws if the fragment is detached, unlike the activity?.startActivity
        // calls here, which do nothing in that case.
        couponListingLauncher.launch(
            activity = requireActivity() as AppCompatActivity,
            companyUuid = null,
            title = null,
            launchOrigin = LaunchOrigin2.Profile
        )
    }

    /** Opens the user edit profile screen */
    private fun openEditProfile() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    /** Shows the member-get-member screen */
    private fun showMemberGetMember() {
        memberGetMemberDisplayManager.launch(
            origin = OriginType.ProfileOrigin,
            activity = requireActivity() as AppCompatActivity,
        )
    }

    /**Opens the notifications screen*/
    private fun openNotifications() {
        // Does nothing when the fragment is not attached, because activity is null then.
        activity?.startActivity(Intent(activity, NotificationsFragment::class.java))
    }

    /**Opens the TalvaNex screen*/
    private fun openTalvaNex() {
        // Colors are formatted as #RRGGBB: the mask drops the alpha byte, so 0xFF336699 becomes
        // "#336699".
        val iconTint: String =
            "#%06X".format(0xFFFFFF and ContextCompat.getColor(requireContext(), ColorIds.textColor))
        val toolbarBackground: String = "#%06X".format(
            0xFFFFFF and ContextCompat.getColor(
                requireContext(),
                ThemeManager.getBlackoutColor()
            )
        )
        val theme = TalvaNexTheme(navigationBarColor = toolbarBackground, navigationBarTextColor = iconTint)
        // Only the theme is set here; this method starts no screen itself.
        talvaNexRouter.setTheme(theme)
    }

    /**Opens the login screen*/
    private fun openLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        activity?.startActivity(intent)
    }

    /**Shows the sign out dialog*/
    private fun showSignOutDialog() {
        (activity as? AppCompatActivity)
            ?.showConfirmDialog(titleRes = StringIds.logoutTitle,
                messageRes = StringIds.logoutMessage,
                positiveButton = StringIds.logoutPositive,
                negativeButton = StringIds.logoutNegative,
                onPositiveClick = {
                    it.dismiss()
                    viewModel.signOut()
                    (requireActivity() as CoreActivity).showLoggedState(false)
                },
                onNegativeClick = {
                    it.dismiss()
                }
            )
    }

    private fun openUrlInBrowser(url: String) {
        // makeMainSelectorActivity limits resolution to apps in the browser category, so another
        // app that claims the URL is not picked; startActivity throws ActivityNotFoundException if
        // no browser exists, and openLink catches that.
        val browserIntent = Intent.makeMainSelectorActivity(
            Intent.ACTION_MAIN,
            Intent.CATEGORY_APP_BROWSER
        ).apply {
            data = Uri.parse(url)
        }
        startActivity(browserIntent)
    }

    /** Lets the user pick an app for [url]; on failure copies the link to the clipboard instead */
    private fun openUrlWithChooser(url: String) {
        try {
            // The chooser lists the apps that can handle ACTION_VIEW for this URL, titled with the
            // share chooser string.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }, getString(StringIds.shareChooserTitle)))
        } catch (e: Exception) {
            // If even the chooser fails, the link is copied under the label "link" so the user can
            // paste it elsewhere; when context is null the copy is skipped but the error message
            // is still shown.
            context?.let { context ->
                val clipboard = ContextCompat.getSystemService(
                    context,
                    ClipboardManager::class.java
                )
                val clip = ClipData.newPlainText("link", url)
                clipboard?.setPrimaryClip(clip)
            }
            showMessage(getString(StringIds.openLinkError))
        }
    }

    /**Opens either the browser or another compatible app to open the given [url]*/
    private fun openLink(url: String) = if (networkHelper.isNetworkAvailable()) {
        // The browser is tried first, and any exception falls through to the chooser, whose own
        // fallback is the clipboard copy and the error message.
        try {
            openUrlInBrowser(url)
        } catch (e: Exception) {
            openUrlWithChooser(url)
        }
    } else {
        // Without a network no intent is started, and the no-internet dialog is shown instead.
        showNoInternetDialog()
    }

    private fun openStoredLink() = if (networkHelper.isNetworkAvailable()) {
        // The URL comes from getAppVersion; an empty value opens nothing, and a non-empty one goes
        // through openLink, which checks the network a second time.
        viewModel.getAppVersion().let { if (it.isNotEmpty()) openLink(it) }
    } else {
        showNoInternetDialog()
    }
}
