/*
 * Hosts the app's main screen: a fragment container for the home, orders, profile and search tabs,
 * with a Compose overlay that draws the bottom menu and passes new intents to a navigation graph.
 * onCreate builds a CorePresenterImpl, opens the home tab, then sends the launch intent through
 * handleIntentOnCreate, and onNewIntent sends later intents the same way. handleIntentOnCreate
 * either gives a home intent to the home tab or runs every specific deep-link handler in turn, and
 * each handler acts only on its own host, path or action. Remote-config flags choose the theme,
 * the address sync, the order push, the Pix reminder argument and the forced update check.
 */
package br.com.jalvirel.gastro.modules.core

import app.address.AddressSelectionController
import addresses.isDefault
import addresses.setAsGlobal
import addresses.toGastroAddress
import app.storage.CredentialRepository
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.analytics.compose.LocalMetricsTracker
import br.com.jalvirel.gastro.modules.bridge.home.HomeFragment
import br.com.jalvirel.gastro.modules.bridge.home.module.bannerContent
import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment
import br.com.jalvirel.gastro.modules.bridge.search.SearchFragment
import br.com.jalvirel.gastro.modules.companyList.CompanyListActivity
import br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBanner
import br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBannerSource
import br.com.jalvirel.gastro.modules.filter.FilterFragment
import br.com.jalvirel.gastro.modules.forceupdate.UpdateRequiredActivity
import br.com.jalvirel.gastro.modules.foundation.ui.arch.compose.LocalFeatureDestinations
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.home.HomeFilterParser
import br.com.jalvirel.gastro.modules.home.NewHomeFragment
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragment
import br.com.jalvirel.gastro.modules.orders.bannerComposable
import br.com.jalvirel.gastro.modules.pix.ui.LocalPixOrderComposable
import br.com.jalvirel.gastro.modules.profile.ProfileFragment
import br.com.jalvirel.gastro.utils.extensions.showCustomDialog
import app.util2.toStringMap
import app.cart.defaults.CartRepository
import app.checkout.CheckoutLauncher
import com.google.gson.Gson
import app.company3.CompanyType
import app.company.listing.CompanyLaunch
import app.company.listing.TrackedCompanyLauncher
import app.company.listing.LaunchOrigin
import databinding.ActivityCoreBinding
import app.transitions.FeatureContent
import app.home2.HomeFragmentProvider
import talvanex.TalvaNex
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.error.events.ErrorEventListener
import app.analytics3.AnalyticsTracker
import app.origin.OriginLauncher
import app.origin.OriginType
import app.home.model.ConfigLoader
import order.navigation.OrderToLaunch
import order.navigation.DefaultOrderNavigator
import overlay.LoadingOverlay
import overlay.overlayPosition
import app.theme.darkColorsPreset
import app.theme.darkColors
import preferences.LaunchPreferences
import order.notification.OrderNotificationHandler
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.remoteconfig.toLongConfig
import br.com.jalvirel.gastro.R
import session.SessionHelper
import app.core.ApplicationLifecycleObserver
import dispatchers.DispatchersProvider
import app.analytics.HomeAnalytics
import app.account.UserRepository
import app.account.EmailService
import app.account.TokenProvider
import app.attribution.UtmStorage

/**
 * Acts as the CoreView for CorePresenterImpl, which calls back into showLoggedState and showTab.
 * Tab state lives in two places: the fragment in R.id.fragment_container and the menu selection in
 * CoreViewModel. Some paths change both, and others change only one of them.
 */
class CoreActivity : CoreActivityBase(), CoreView {

    private lateinit var binding: ActivityCoreBinding

    @Inject lateinit var userStateUseCase: TokenProvider

    @Inject lateinit var getUserUseCase: UserRepository

    @Inject lateinit var signInUseCase: EmailService

    @Inject lateinit var userSessionHelper: SessionHelper

    @Inject lateinit var logHelper: ErrorEventListener

    @Inject lateinit var remoteEventTracker: HomeAnalytics

    @Inject lateinit var analyticsHelper: CredentialRepository

    @Inject lateinit var memberGetMemberDisplayManager: OriginLauncher

    @Inject lateinit var gson: Gson

    @Inject lateinit var appMetricsTracker: AnalyticsTracker

    @Inject lateinit var orderLauncher: DefaultOrderNavigator

    @Inject lateinit var checkoutLauncher: CheckoutLauncher

    @Inject lateinit var cartManager: CartRepository

    @Inject lateinit var remoteConfigProvider: ConfigStore

    @Inject lateinit var dispatchersProvider: DispatchersProvider

    @Inject lateinit var applicationLifecycleObserver: ApplicationLifecycleObserver

    @Inject lateinit var addressManager: AddressSelectionController

    @Inject lateinit var talvaNex: TalvaNex

    @JvmField
    @Inject var pushManager: OrderNotificationHandler? = null

    /**
     * All injected feature destinations are passed to the Compose tree through
     * LocalFeatureDestinations.
     */
    @Inject lateinit var featureDestinations: Set<@JvmSuppressWildcards FeatureContent<*>>

    @Inject lateinit var launchPreferences: LaunchPreferences

    @Inject internal lateinit var navigationRouter: ConfigLoader

    @Inject lateinit var companyLauncher: TrackedCompanyLauncher

    @Inject lateinit var utmStorage: UtmStorage

    /**
     * Set once in onCreate and cleared in onDestroy. Every call site uses ?., so lifecycle calls
     * made after destruction do nothing.
     */
    var deepLinkHandler: CorePresenter? = null
        private set

    /**
     * This is lateinit and is assigned only in onCreate, after the presenter is built and the home
     * tab is opened. Reading it before that assignment throws.
     */
    lateinit var loadingOverlay: LoadingOverlay

    /**
     * Scoped to this activity. The Compose CoreScreen, the menu handlers and the intent handlers
     * all share this one instance.
     */
    val viewModel: CoreViewModel by viewModels()

    /**
     * lazy postpones the read of the lateinit remoteConfigProvider until first use. Field
     * initializers run at construction, before any injected value could be set.
     */
    private val homeFragmentFactory by lazy { HomeFragmentProvider(remoteConfigProvider) }

    // The permission result needs no handling.
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Created lazily and attached to android.R.id.content in onCreate, so it sits above the
     * inflated binding layout rather than replacing it.
     */
    private val composeRootView: ComposeView by lazy {
        ComposeView(this).apply {
            setContent {
                val navController = rememberNavController()
                // Keyed on navController, so the new-intent listener is registered once for each
                // controller and removed in onDispose when the composition leaves.
                DisposableEffect(navController) {
                    val listener = Consumer<Intent> { intent ->
                        try {
                            // addFlags sets FLAG_ACTIVITY_CLEAR_TASK on this same Intent instance
                            // before the graph tries to match it.
                            navController.handleDeepLink(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        } catch (e: Throwable) {
                            // Links the navigation graph cannot handle are ignored.
                        }
                    }
                    this@CoreActivity.addOnNewIntentListener(listener)
                    onDispose {
                        this@CoreActivity.removeOnNewIntentListener(listener)
                    }
                }

                CompositionLocalProvider(
                    LocalPixOrderComposable provides orderDetailsContent,
                    LocalFeatureDestinations provides featureDestinations
                ) {
                    // The palette is chosen from the blackout flag each time this block composes,
                    // so a flag change shows only after recomposition.
                    DMTheme(if (isBlackoutEnabled()) darkColorsPreset() else darkColors()) {
                        CoreScreen(
                            Modifier.fillMaxSize(),
                            navController,
                            viewModel,
                            onIndexSelected = { itemId ->
                                deepLinkHandler?.onMenuItemSelected(itemId, viewModel.openOrdersVisibleFlow.value)
                            }
                        )
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on results that carry the IS_NEW_ADDRESS extra. The Address parcelable under
        // ADDRESS is converted and saved, and a missing ADDRESS is ignored.
        if (data != null && data.hasExtra("IS_NEW_ADDRESS")) {
            val address = data.getParcelableExtra<Address>("ADDRESS")
            if (address != null) {
                // The save runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // before it finishes.
                lifecycleScope.launch {
                    addressManager.saveAddress(address.toGastroAddress())
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If the container is empty, none of the branches below run and back does nothing.
        val homeFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (homeFragment != null) {
            // On the home screens, back falls through to the default behaviour. From the filter
            // screen it rebuilds the home fragment. From any other tab it only selects the home
            // menu item and leaves the fragment swap to whatever observes that selection.
            when (homeFragment) {
                is HomeFragment -> super.onBackPressed()
                is NewHomeFragment -> super.onBackPressed()
                is FilterFragment -> showHomeFragment()
                else -> {
                    viewModel.selectMenuById(R.id.navigation_home)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These assignments fill shared composable slots that the home and orders modules render.
        // Each slot wraps the banner in LocalMetricsTracker so that banner events reach
        // appMetricsTracker.
        bannerContent = { modifier, onClick ->
            CompositionLocalProvider(LocalMetricsTracker provides appMetricsTracker) {
                EvnoVoBanner(modifier, EvnoVoBannerSource.Home, onClick = { onClick(it) })
            }
        }
        bannerComposable = { modifier, onClick ->
            CompositionLocalProvider(LocalMetricsTracker provides appMetricsTracker) {
                EvnoVoBanner(modifier, EvnoVoBannerSource.Orders, onClick = { onClick(it) })
            }
        }

        // The view is added from a coroutine on the main dispatcher, so the insertion happens
        // after onCreate returns instead of during it.
        lifecycleScope.launch {
          withContext(dispatchersProvider.main()) {
            findViewById<ViewGroup>(android.R.id.content)?.addView(composeRootView)
          }
        }

        // The flag is read once per creation. When it is false, addresses are never collected for
        // the life of this activity.
        lifecycleScope.launch {
          val enabled = remoteConfigProvider.getOrDefault("is_new_home_enabled", false)
          if (enabled) {
            // Collection starts on every resume and is cancelled on every pause, so address
            // changes are acted on only while the screen is in front.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
              collectAddresses()
            }
          }
        }

        talvaNex.refreshInbox()
        val presenter = CorePresenterImpl(
            view = this,
            userSessionHelper = userSessionHelper,
            userUseCase = getUserUseCase,
            logHelper = logHelper,
            signInUseCase = signInUseCase,
            remoteEventTracker = remoteEventTracker,
            remoteConfigProvider = remoteConfigProvider,
            launchPreferences = launchPreferences
        )
        deepLinkHandler = presenter
        // The presenter sees the launch intent first. handleIntentOnCreate below then processes
        // the same intent for routing.
        presenter.onNewIntent(intent)
        // The home tab is committed before any deep link is handled, so a later handler replaces
        // it or leaves it in place.
        openHomeTab()
        loadingOverlay = LoadingOverlay(this, overlayPosition(0.5f, Gravity.TOP or Gravity.END))
        deepLinkHandler?.onScreenVisible()
        lifecycleScope.launch {
            deepLinkHandler?.sync()
        }
        // Checkout is opened here only for an intent treated as home. For any other intent,
        // handleIntentOnCreate reaches handleCheckoutDeepLink with the same host check.
        if (this.intent?.data?.host == getString(R.string.checkout_deeplink_host) &&
            this.intent?.let { it.hasExtra("SHOW_HOME") || isHomeDeepLink(it) } == true
        ) {
            openCheckout()
        }
        appMetricsTracker.startSession(this)
        // Runs after openHomeTab. For a home intent whose fragment tag matches the one already
        // shown, showTab commits nothing, and the intent argument is dropped.
        handleIntentOnCreate(intent)
        // The permission prompt waits 1000 ms so that it appears after the first screen is set up.
        lifecycleScope.launch {
            delay(1000)
            askNotificationPermission()
        }
        lifecycleScope.launch {
            // Checked on every resume, so a required version raised in remote config stops the app
            // on its next return to the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkAppUpdateRequired()
            }
        }
    }

    override fun onDestroy() {
        // The presenter is told first, and the reference is then cleared so that later ?. calls
        // are no-ops.
        deepLinkHandler?.onDestroy()
        deepLinkHandler = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent has already passed the intent to the Compose listener, so the
        // navigation graph tries it before this routing runs.
        handleIntentOnCreate(intent)
        appMetricsTracker.startSession(this)
    }

    override fun onPause() {
        super.onPause()
        deepLinkHandler?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onScreenVisible runs on every resume as well as once in onCreate, so the first launch
        // calls it twice.
        deepLinkHandler?.onResume()
        deepLinkHandler?.onScreenVisible()
    }

    override fun onStart() {
        super.onStart()
        // The flag is read separately on start and on stop. The show and dismiss calls are skipped
        // when pushManager was not provided.
        if (isInternalOrderPushEnabled()) {
            pushManager?.show(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isInternalOrderPushEnabled()) {
            pushManager?.dismiss()
        }
    }

    override fun showLoggedState(isLogged: Boolean) {
        viewModel.updateMenu(isLogged)
    }

    /**
     * Maps a menu id to a new fragment and its tag. Any other id yields null, and nothing happens.
     * The swap is skipped when the current fragment's tag already equals the new tag, for example
     * when profile is requested while ProfileFragment is shown. In that case args are dropped and
     * onCommit never runs, because onCommit fires only through runOnCommit of a committed
     * transaction.
     */
    override fun showTab(id: Int, args: Bundle?, onCommit: (() -> Unit)?) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        var newFragment: Fragment? = null
        var newTag: String? = null
        when (id) {
            R.id.navigation_home -> {
                newFragment = homeFragmentFactory.createHomeFragment()
                // The home tag comes from whatever class the factory returns, so HomeFragment and
                // NewHomeFragment get different tags.
                newTag = newFragment::class.java.canonicalName
            }
            R.id.navigation_orders -> {
                newFragment = OrdersListFragment()
                newTag = newFragment::class.java.canonicalName
            }
            R.id.navigation_profile -> {
                newFragment = ProfileFragment()
                newTag = ProfileFragment::class.java.canonicalName
            }
            R.id.navigation_search -> {
                newFragment = SearchFragment()
                newTag = SearchFragment::class.java.canonicalName
            }
        }
        if (currentFragment?.tag != newTag) {
            newFragment?.arguments = args
            if (newFragment != null) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, newFragment, newTag)
                    .runOnCommit { onCommit?.invoke() }
                    .commit()
            }
        }
    }

    /**
     * Puts a new FilterFragment, tagged by its class name, into the container. onBackPressed
     * leaves it through showHomeFragment.
     */
    fun showFilterFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val newTag = FilterFragment::class.java.canonicalName
        val newFragment = FilterFragment()
        if (currentFragment != newFragment) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, newFragment, newTag)
                .commit()
        }
    }

    /**
     * Builds a home fragment from the factory and puts it into the container under its class-name
     * tag. Unlike showTab, it passes no arguments.
     */
    fun showHomeFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val newFragment = homeFragmentFactory.createHomeFragment()
        val newTag = newFragment::class.java.canonicalName
        if (currentFragment != newFragment) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, newFragment, newTag)
                .commit()
        }
    }

    private fun isBlackoutEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")

    /** The older orders list's way to the stores: the home tab. */
    fun showMenu() {
        viewModel.selectMenuById(R.id.navigation_home)
    }

    private fun isInternalOrderPushEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_internal_order_push_enabled")

    fun isPixRemindEnabled(): Boolean =
        remoteConfigProvider.toBooleanConfig().getBoolean("is_pix_remind_enabled")

    /**
     * For example, with versionCode 120 and appupdate_required_version 130, the app opens
     * UpdateRequiredActivity and finishes this one. With 130 or more, nothing happens.
     */
    private suspend fun checkAppUpdateRequired() {
      val requiredVersion =
        remoteConfigProvider.toLongConfig().getLong("appupdate_required_version")
      if (LegacyFeature.getConfig().versionCode < requiredVersion) {
        startActivity(Intent(this, UpdateRequiredActivity::class.java))
        finish()
      }
    }

    private suspend fun collectAddresses() {
        // Each non-null address that is not the default is made global. Null values and the
        // default address are skipped.
        addressManager.addressFlow.collect { address ->
            if (address != null && !address.isDefault()) {
                address.setAsGlobal()
            }
        }
    }

    private fun askNotificationPermission() {
        // The runtime notification permission exists only on API 33 and above, so older versions
        // skip the whole request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = (ContextCompat.checkSelfPermission(this, permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED)
            if (isGranted) return

            // When the system asks for no rationale, the request is launched directly. Otherwise a
            // custom dialog comes first, and only its positive button launches the request.
            val isFirstTimeAsking = !shouldShowRequestPermissionRationale(permission.POST_NOTIFICATIONS)
            if (isFirstTimeAsking) {
                notificationPermissionLauncher.launch(permission.POST_NOTIFICATIONS)
            } else {
                showCustomDialog(
                    title = R.string.notification_permission_title,
                    message = R.string.notification_permission_message,
                    positiveMessage = R.string.notification_permission_positive,
                    negativeMessage = R.string.notification_permission_negative,
                    positiveAction = { _ ->
                        notificationPermissionLauncher.launch(permission.POST_NOTIFICATIONS)
                    },
                    negativeAction = { _ -> }
                )
            }
        }
    }

    private fun openHomeTab() {
        // The check-pix-orders argument is present only when the Pix reminder flag is on, so the
        // home fragment can tell whether to look for pending Pix orders.
        val bundle = if (isPixRemindEnabled()) {
            bundleOf("check-pix-orders" to true)
        } else {
            bundleOf()
        }
        showTab(R.id.navigation_home, bundle)
    }

    private fun openMemberGetMember() {
        memberGetMemberDisplayManager.launch(OriginType.DeeplinkOrigin, this)
    }

    private fun openCheckout() {
        // A null cart and a cart with no items both count as empty, and checkout is not launched
        // for either.
        if (cartManager.getCart()?.items.orEmpty().isNotEmpty()) {
            checkoutLauncher.launchCheckout(this)
        }
    }

    private fun handleIntentOnCreate(intent: Intent?) {
        // A null intent counts as home. So does an intent with the SHOW_HOME extra or a URI that
        // isHomeDeepLink accepts.
        val isHome = intent?.let {
            it.hasExtra("SHOW_HOME") || isHomeDeepLink(it)
        } ?: true

        // UTM parameters are stored for every intent with data, before the home branch, so home
        // links record them too.
        intent?.data?.let {  handleUtmDeeplink(it) }

        if (isHome) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            // An existing NewHomeFragment handles the intent in place. Any other fragment causes
            // the home menu to be selected and a home tab to be requested with the intent as its
            // argument.
            if (currentFragment is NewHomeFragment) {
                currentFragment.handleIntent(intent)
            } else {
                viewModel.selectMenuById(R.id.navigation_home)
                showTab(R.id.navigation_home, bundleOf("intent" to intent))
            }
            return
        }

        // Every handler below is called in this order, and each checks its own condition. More
        // than one can act on a single intent, for example an OPEN_LINK action whose data also has
        // a checkout host.
        handleBadgesDeepLink(intent)
        handleCompanyListDeepLink(intent)
        handleCompanyDetailDeepLink(intent)
        handleMgmDeepLink(intent)
        handleCheckoutDeepLink(intent)
        handleOrderDeepLink(intent)
        handleStartPage(intent)
        handleOpenLinkIntent(intent)
        handleOpenNotifications(intent)
    }

    /**
     * A URI with host home counts as home. The site host without www always counts. The www host
     * counts only when the URI has a query or at least one path segment. Any other host, or an
     * intent with no data, does not count.
     */
    private fun isHomeDeepLink(intent: Intent): Boolean {
        val data = intent.data
        return if (data != null) {
            val host = data.host

            val isHomeHost = host == "home"

            val hasEmptyPath = when {
                host == "jalvirel.com.br" -> true

                host == "www.jalvirel.com.br" ->
                    data.query != null || data.pathSegments?.lastOrNull() != null

                else -> false
            }

            isHomeHost || hasEmptyPath
        } else {
            false
        }
    }

    /**
     * True only for host profile with mgm as the first path segment. A null URI gives false.
     */
    private fun isMgmProfileUri(uri: Uri?): Boolean {
        return uri?.host == "profile" &&
            uri.pathSegments?.firstOrNull() == "mgm"
    }

    private fun handleUtmDeeplink(uri: Uri) {
       // Nothing is stored unless app_utm_origin is present. The campaign is stored as null when
       // app_utm_campaign is absent.
       uri.getQueryParameter("app_utm_origin")?.let {
          lifecycleScope.launch {
            utmStorage.setUtm(
              UtmStorage.Utm(
                origin = it,
                campaign = uri.getQueryParameter("app_utm_campaign")
              )
            )
          }
        }
    }

    private fun trackIntentExtras(intent: Intent) {
        // An intent with no extras still sends an event, with an empty map.
        val bundleAsMap = intent.extras?.toStringMap() ?: emptyMap<String, String>()
        remoteEventTracker.trackCustomEvent(bundleAsMap)
    }

    private fun handleBadgesDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        // The link needs host badges, first path segment companies and a query. For example, a
        // link with those parts and origin=banner passes banner as the origin instead of
        // deep_link.
        if (uri.host == "badges" &&
            uri.pathSegments?.firstOrNull() == "companies" && uri.query != null
        ) {
            val filters = HomeFilterParser.parse(uri)
            val origin = uri.getQueryParameter("origin") ?: "deep_link"
            val title = uri.getQueryParameter("name") ?: uri.getQueryParameter("title")

            openCompanyList(
                uri,
                filters,
                defaultOrigin = origin,
                title = title
            )
        }
    }

    /**
     * extraArgs are added last, so they overwrite any key of the same name set above. The activity
     * starts with FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openCompanyList(
        uri: Uri?,
        filters: FilterNewHome,
        defaultOrigin: String,
        title: String?,
        extraArgs: Bundle = Bundle()
    ) {
        val intent = Intent(this, CompanyListActivity::class.java)
        // An origin query parameter wins over defaultOrigin. The url extra is set only when
        // defaultOrigin is deep_link, so a badges link that carries an origin parameter does not
        // store its URL.
        val origin = uri?.getQueryParameter("origin") ?: defaultOrigin
        val bundle = Bundle().apply {
            if (defaultOrigin == "deep_link") putString("url", uri.toString())
            putString("origin", origin)
            putSerializable("FILTERS", filters)
            putString("title", title)
            putAll(extraArgs)
        }
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun handleCompanyListDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        // This matches every company link whose first path segment is not detail, including links
        // with no path. Detail links are left to handleCompanyDetailDeepLink.
        if (uri.host == "company" &&
            uri.pathSegments?.firstOrNull() != "detail"
        ) {
            val filters = HomeFilterParser.parse(uri)
            val title = uri.getQueryParameter("title")

            openCompanyList(
                uri,
                filters,
                defaultOrigin = "deep_link",
                title = title,
                extraArgs = bundleOf(CompanyListActivity.useCompaniesEndpointKey to true)
            )
        }
    }

    private fun handleCompanyDetailDeepLink(intent: Intent?) {
        intent?.data?.let { uri ->
            if (uri.host == "company" &&
                uri.pathSegments.isNotEmpty() &&
                uri.pathSegments?.first() == "detail"
            ) {
                // queryParameterNames has each name once, so at most one launch happens.
                // getQueryParameters returns the first value when id is repeated.
                uri.queryParameterNames?.forEach { query ->
                    if (query == "id") {
                        val companyUUID = uri.getQueryParameters(query)[0]
                        openCompany(CompanyType.DmCompanyType, companyUUID, LaunchOrigin.DeepLink, uri)
                    }
                }
            }
        }
    }

    private fun openCompany(companyType: CompanyType, companyUUID: String, origin: LaunchOrigin, uri: Uri?) {
    	val utm = UtmStorage.Utm(
        origin = origin.name,
        campaign = try {
            uri?.toString()
        } catch (e: Throwable) {
            null
        }
    	)

      // Tracked launch is used only while no UTM is stored yet. Its UTM has the LaunchOrigin name
      // as origin and the full URI string as campaign. When a UTM already exists, the plain launch
      // is used.
      val finalUtm = if (utmStorage.getUtm() == null) {
          utm
      } else {
        null
      }

    	finalUtm?.let { companyLauncher.launchTracked(this, CompanyLaunch(companyUUID, companyType), origin, it) }
    	    ?: companyLauncher.launch(this, CompanyLaunch(companyUUID, companyType), origin)
  	}

    private fun handleMgmDeepLink(intent: Intent?) {
        if (!isMgmProfileUri(intent?.data)) return
        // The link is ignored when no session token is present.
        if (!userSessionHelper.isTokenPresent()) return

        // Either overContext=true or isOverContext=true opens the member-get-member screen over
        // the current tab. Otherwise the profile tab is selected first, and the screen opens once
        // that tab's transaction commits.
        val isOverContext = runCatching {
            intent?.data?.getQueryParameter("overContext") == "true" ||
                intent?.data?.getQueryParameter("isOverContext") == "true"
        }.getOrDefault(false)

        if (isOverContext) {
            openMemberGetMember()
        } else {
            viewModel.selectMenuById(R.id.navigation_profile)
            showTab(R.id.navigation_profile, onCommit = {
                openMemberGetMember()
            })
        }
    }

    private fun handleOpenNotifications(intent: Intent?) {
        // Runs only for the OPEN_NOTIFICATIONS action. The intent's extras are then reported
        // through trackIntentExtras.
        if (intent?.action != "OPEN_NOTIFICATIONS") return

        startActivity(Intent(this, NotificationsFragment::class.java))
        trackIntentExtras(intent)
    }

    private fun handleOrderDeepLink(intent: Intent?) {
        // Needs the OPEN_ORDER action and an order_id extra. If that extra is present but not a
        // non-null string, the orders tab is shown instead of a single order.
        if (intent?.action != "OPEN_ORDER" || !intent.hasExtra("order_id")) return

        val orderId = intent.getStringExtra("order_id")
        if (orderId == null) {
            showTab(R.id.navigation_orders)
        } else {
            // The order opens in a coroutine with the optional order_code extra, and the third
            // argument is passed as true.
            lifecycleScope.launch {
                orderLauncher.openOrder(
                    this@CoreActivity,
                    OrderToLaunch(
                        id = orderId,
                        code = intent.getStringExtra("order_code")
                    ),
                    true
                )
            }
        }
    }

    private fun handleStartPage(intent: Intent?) {
        if (intent == null || !intent.hasExtra("START_PAGE")) return

        // A missing or unknown page maps to home: 1 is search, 2 is orders, 3 is profile, and 0 or
        // any other value is home. Only the menu selection changes here.
        val page = intent.getIntExtra("START_PAGE", 0)
        val menuId = when (page) {
            1 -> R.id.navigation_search
            2 -> R.id.navigation_orders
            3 -> R.id.navigation_profile
            else -> R.id.navigation_home
        }
        viewModel.selectMenuById(menuId)
    }

    private fun handleCheckoutDeepLink(intent: Intent?) {
        val data = intent?.data
        // The host is compared with a string resource. Checkout opens only if the cart has items.
        if (data?.host == getString(R.string.checkout_deeplink_host)) {
            openCheckout()
        }
    }

    private fun handleOpenLinkIntent(intent: Intent?) {
        // Needs the OPEN_LINK action and a deeplink extra. The string is parsed and opened with
        // ACTION_VIEW. The extras are tracked even when the extra is not a string and no link is
        // opened.
        if (intent?.action != "OPEN_LINK" || !intent.hasExtra("deeplink")) return

        intent.getStringExtra("deeplink")?.let { deeplink ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        }

        trackIntentExtras(intent)
    }

    companion object
}
