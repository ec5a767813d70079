/*
 * Backs the profile screen. Lasting screen data lives in a StateFlow of ProfileState, and one-shot
 * navigation and dialog requests go out through a Channel exposed as a Flow. checkUser loads the
 * current user with RxJava and builds the menu or the empty menu. signOut logs out in a coroutine
 * and clears the same fields. Menu clicks are tracked and then mapped to events or to URLs taken
 * from AppConfig, and two remote flags are read once and cached.
 */
package br.com.jalvirel.gastro.modules.profile

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.viewModelScope
import app.account.LogoutService
import app.account.UserRepository
import app.analytics.HomeAnalytics
import app.analytics3.AnalyticsTracker
import dispatchers.DispatchersProvider
import app.error.events.ErrorEventListener
import talvanex.TalvaNex
import br.com.jalvirel.gastro.domain.exception.NoUserLoggedException
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import common.AppConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.analytics.ProfileAnalyticsEvent
import profile.menu.ProfileMenu
import profile.menu.ProfileMenuFactory
import profile.state.ProfileState
import retrofit2.HttpException

class ProfileViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val getUserUseCase: UserRepository,
    private val signOutUseCase: LogoutService,
    private val remoteConfigUtil: AppConfig,
    private val talvaNex: TalvaNex,
    private val appMetricsTracker: AnalyticsTracker,
    private val dispatchersProvider: DispatchersProvider,
) : BaseViewModel(logHelper, remoteEventTracker) {

  /**
   * Starts in the loading state, so the screen shows a loader until checkUser has finished.
   */
  private val state = MutableStateFlow(ProfileState(isLoadingMenu = true))

  fun getState(): StateFlow<ProfileState> {
    return state
  }

  /**
   * Channel() has rendezvous capacity, so trySend delivers only while a collector is waiting to
   * receive, and receiveAsFlow hands each event to a single collector.
   */
  private val events = Channel<ProfileEvent>()

  private val eventsFlow = events.receiveAsFlow()

  fun getEvents(): Flow<ProfileEvent> {
    return eventsFlow
  }

  sealed class ProfileEvent {
    data class CallWebBrowser(val url: String) : ProfileEvent()
    object ShowLoginDialog : ProfileEvent()
    object ShowLogoutDialog : ProfileEvent()
    object OpenSettings : ProfileEvent()
    object OpenLanguage : ProfileEvent()
    object OpenAddresses : ProfileEvent()
    object OpenPaymentMethods : ProfileEvent()
    object OpenSupport : ProfileEvent()
    object OpenShare : ProfileEvent()
    object OpenHelp : ProfileEvent()
  }

  fun onLoginClicked() {
    // A non-null userName counts as signed in, so the button asks to log out. Otherwise it asks to
    // log in.
    if (state.value.userName != null) {
      events.trySend(ProfileEvent.ShowLogoutDialog)
    } else {
      events.trySend(ProfileEvent.ShowLoginDialog)
    }
  }

  fun onScreenStarted() {
    trackEvent(ProfileAnalyticsEvent.ScreenOpened)
    events.trySend(ProfileEvent.OpenSettings)
  }

  fun onProfileItemClicked(profileItem: ProfileMenu.Item) {
    // The item's analytics event, when it has one, is tracked before any navigation event is sent.
    profileItem.event?.let { trackEvent(it) }
    when (profileItem) {
      ProfileMenu.Item.Language -> events.trySend(ProfileEvent.OpenLanguage)
      ProfileMenu.Item.Addresses -> events.trySend(ProfileEvent.OpenAddresses)
      ProfileMenu.Item.PaymentMethods -> events.trySend(ProfileEvent.OpenPaymentMethods)
      ProfileMenu.Item.Support -> events.trySend(ProfileEvent.OpenSupport)
      ProfileMenu.Item.Share -> {
        // Share first reports the total, read and unread message counts from TalvaNex, then opens
        // sharing.
        remoteEventTracker.trackMessagesCounted(
            talvaNex.getTotalCount(),
            talvaNex.getReadCount(),
            talvaNex.getUnreadCount()
        )
        events.trySend(ProfileEvent.OpenShare)
      }
      ProfileMenu.Item.Help -> events.trySend(ProfileEvent.OpenHelp)
      ProfileMenu.Item.Settings -> events.trySend(ProfileEvent.OpenSettings)
      ProfileMenu.Item.Privacy -> openUrl(remoteConfigUtil.privacyPolicyLink)
      ProfileMenu.Item.Cookies -> openUrl(remoteConfigUtil.cookiesPolicyLink)
      ProfileMenu.Item.Terms -> openUrl(remoteConfigUtil.termsOfUseLink)
      ProfileMenu.Item.JoinUs -> openUrl(remoteConfigUtil.joinUsLink)
      ProfileMenu.Item.Logout -> events.trySend(ProfileEvent.ShowLogoutDialog)
      ProfileMenu.Item.RestaurantSignup -> openUrl(remoteConfigUtil.restaurantSignupLink)
      ProfileMenu.Item.Franchise -> openUrl(remoteConfigUtil.franchiseLink)
    }
  }

  private fun openUrl(url: String) {
    // An empty link from config sends no event, so the menu item does nothing.
    if (url.isNotEmpty()) {
      events.trySend(ProfileEvent.CallWebBrowser(url))
    }
  }

  /**
   * Logout runs on the io dispatcher. On success the menu is emptied, the user name is cleared and
   * the member-get-member call to action is hidden. Any Exception goes to handleError and leaves
   * the state unchanged.
   */
  fun signOut() = viewModelScope.launch(dispatchersProvider.io()) {
    try {
      signOutUseCase.logout()

      state.tryEmit(state.value.copy(
          menuItems = ProfileMenuFactory.emptyMenu(),
          userName = null,
          isMemberGetMemberCallToActionVisible = false
      ))
    } catch (e: Exception) {
      super.handleError(e)
    }
  }

  /**
   * The flag is read from remote config on first use and then cached for the life of the
   * ViewModel, so later config changes are not seen.
   */
  private val isTalvaNexNotificationEnabledLazy =
    lazy {
      remoteConfigUtil.isFlagEnabled(
          "is_talvanex_notification_enabled"
      )
    }

  private fun isTalvaNexNotificationEnabled(): Boolean {
    return isTalvaNexNotificationEnabledLazy.value
  }

  private val isProfileMgmEnabledLazy =
    lazy {
      remoteConfigUtil.isFlagEnabled(
          "is_profile_mgm_enabled"
      )
    }

  private fun isProfileMgmEnabled(): Boolean {
    return isProfileMgmEnabledLazy.value
  }

  private fun refreshState() {
    state.tryEmit(state.value.copy(isMemberGetMemberCallToActionVisible = isProfileMgmEnabled()))
  }

  fun checkUser() {
    // The whole state is replaced, not copied, which discards the previous menu and name while the
    // user is reloaded.
    baseState.setValue(BaseViewModel.BaseState.Loading(true))
    state.value = ProfileState(isLoadingMenu = true)

    // Work is subscribed on the io scheduler and observed on the main thread, so all state and
    // baseState updates below run on main.
    val disposable = getUserUseCase.getCurrentUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ user ->
          state.tryEmit(state.value.copy(
              isLoadingMenu = false,
              menuItems = ProfileMenuFactory.menuFor(
                  isTalvaNexNotificationEnabled = isTalvaNexNotificationEnabled()
              ),
              userName = user.firstName
          ))
          baseState.setValue(BaseViewModel.BaseState.Loading(false))
          // Runs after the menu and name are emitted, and copies that latest state to add the
          // call-to-action visibility from its flag.
          refreshState()
        }, { error ->
          state.tryEmit(state.value.copy(
              isLoadingMenu = false,
              menuItems = ProfileMenuFactory.emptyMenu(),
              userName = null,
              isMemberGetMemberCallToActionVisible = false
          ))
          baseState.setValue(BaseViewModel.BaseState.Loading(false))
          // NoUserLoggedException and HttpException leave the guest state in place without error
          // handling. Every other error goes to the base handleError.
          if (error is NoUserLoggedException || error is HttpException) {
            return@subscribe
          }

          super.handleError(error)
        })
    // The subscription is kept in the disposables inherited from BaseViewModel.
    disposables.add(disposable)
  }

  fun getAppVersion() = remoteConfigUtil.contactUsLink

  private fun trackEvent(event: ProfileAnalyticsEvent) {
    appMetricsTracker.trackEvent(event)
  }
}
