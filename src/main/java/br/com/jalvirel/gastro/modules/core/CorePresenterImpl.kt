/*
 * Drives the core screen through an interactor and a navigator. Sync and visibility events go to
 * the interactor. On resume, the current login state is pushed to the view. Picking Orders while
 * logged out opens login instead of switching tabs. Each other known tab logs one analytics event,
 * and then the view is asked to show the tab. onDestroy detaches and drops both helpers, so later
 * calls through them become no-ops.
 */
package br.com.jalvirel.gastro.modules.core

import session.SessionHelper
import android.content.Intent
import androidx.core.os.bundleOf
import app.account.EmailService
import app.account.UserRepository
import app.analytics.HomeAnalytics
import app.error.events.ErrorEventListener
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.legacy.ViewIds
import br.com.jalvirel.gastro.modules.base.BaseActivity
import preferences.LaunchPreferences
import ui.dialog.BasePresenter

class CorePresenterImpl(
    private var view: CoreView,
    private val userSessionHelper: SessionHelper,
    private val userUseCase: UserRepository,
    private val logHelper: ErrorEventListener,
    private val signInUseCase: EmailService,
    private val remoteEventTracker: HomeAnalytics,
    private val remoteConfigProvider: ConfigStore,
    launchPreferences: LaunchPreferences,
) : BasePresenter(view),
    CorePresenter,
    CoreMarker {
    private var coreInteractor: CoreInteractorContract? =
        CoreInteractor(
            output = this,
            userUseCase = userUseCase,
            signInUseCase = signInUseCase,
            remoteEventTracker = remoteEventTracker,
            launchPreferences = launchPreferences,
        )
    /**
     * The navigator gets an activity only when the view is a BaseActivity; otherwise it holds null
     * and openLogin does nothing.
     */
    private var navigator: CoreNavigator? = CoreNavigatorImpl(view as? BaseActivity)
    /**
     * Read once at construction, so this presenter never sees a later change to the remote config.
     */
    private val pixRemindEnabled = remoteConfigProvider.toBooleanConfig().getBoolean("is_pix_remind_enabled")

    override fun onNewIntent(intent: Intent?) {
    }

    fun syncLoginState() {
        view.showLoggedState(userSessionHelper.isLoggedIn())
    }

    override suspend fun sync() {
        coreInteractor?.registerUserDevice()
    }

    override fun onScreenVisible() {
        coreInteractor?.getUser()
    }

    override fun onDestroy() {
        coreInteractor?.detach()
        coreInteractor = null
        navigator?.onDetached()
        navigator = null
    }

    override fun onResume() {
        syncLoginState()
    }

    override fun onMenuItemSelected(
        id: Int,
        hasOpenOrders: Boolean,
    ): Boolean {
        // Returning false tells the caller not to switch tabs, and the view is not asked to show
        // anything.
        if (id == ViewIds.ORDERS && !userSessionHelper.isLoggedIn()) {
            navigator?.openLogin()
            return false
        }
        val scrollBundle =
            when (id) {
                ViewIds.HOME -> {
                    remoteEventTracker.trackCartOpened()
                    // Only Home can receive arguments: with the flag on, it gets a bundle with
                    // check-pix-orders set to true; otherwise it gets null.
                    if (pixRemindEnabled) {
                        bundleOf("check-pix-orders" to true)
                    } else {
                        null
                    }
                }

                ViewIds.ORDERS -> {
                    remoteEventTracker.trackNotificationPermission(hasOpenOrders)
                    null
                }

                ViewIds.PROFILE -> {
                    remoteEventTracker.trackBannerView()
                    null
                }

                ViewIds.SEARCH -> {
                    remoteEventTracker.trackClose()
                    null
                }

                else -> {
                    null
                }
            }

        view.showTab(id, scrollBundle)

        return true
    }
}
