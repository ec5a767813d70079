/*
 * Drives the invitation modal. start records that the modal opened and loads the texts into state,
 * which begins as Loading. Choosing a share channel does nothing until state is Loaded. It then
 * sets isFetchingUserHash, fetches the share status, clears the flag and emits a one-shot Event.
 * State is exposed through a StateFlow, and events through a Flow read from a Channel.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

import androidx.lifecycle.DefaultLifecycleObserver
import app.analytics3.AnalyticsTracker
import app.error.events.ErrorEventListener
import app.origin.MgmRepository
import app.origin.OriginType
import app.origin.ShareChannel
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.transitions.BaseViewModel
import viewmodel.launch
import analytics.events2.InvitationEvent
import dispatchers.DispatchersProvider
import br.com.jalvirel.gastro.modules.mgm.domain.ShareMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MemberGetMemberViewModel constructor(
    private val logHelper: ErrorEventListener,
    private val appMetricsTracker: AnalyticsTracker,
    private val remoteConfigProvider: ConfigStore,
    private val memberGetMemberInteractor: MgmRepository,
    override val dispatchersProvider: DispatchersProvider
) : BaseViewModel(),
    DefaultLifecycleObserver {

    private val mutableState =
        MutableStateFlow<MemberGetMemberState>(MemberGetMemberState.Loading)
    val state: StateFlow<MemberGetMemberState> =
        mutableState.asStateFlow()

    /**
     * With no capacity argument the Channel is rendezvous, so send suspends until a collector
     * receives. Each event is delivered once instead of being replayed like state.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    private fun setState(state: MemberGetMemberState) {
        mutableState.value = state
    }

    private fun trackOrigin(origin: OriginType) {
        appMetricsTracker.trackEvent(InvitationEvent.InvitationModalOpened(origin))
    }

    fun start(origin: OriginType) {
        trackOrigin(origin)
        launch {
            val info = memberGetMemberInteractor.loadSecondary()
            setState(MemberGetMemberState.Loaded(info.title, info.description, info.rules))

        }
    }

    fun isBlackoutEnabled(): Boolean {
        return remoteConfigProvider.toBooleanConfig().getBoolean("is_blackout_enabled")
    }

    fun onShareOptionSelected(shareOption: ShareChannel) {
        // Share clicks made before loading finishes return here without tracking or fetching.
        val loadedState = mutableState.value as? MemberGetMemberState.Loaded ?: return
        appMetricsTracker.trackEvent(InvitationEvent.InvitationModalClicked(shareOption))
        // Marks the fetch as running. The captured loadedState is reused below, so any state
        // change made in the meantime is overwritten.
        setState(loadedState.copy(isFetchingUserHash = true))

        launch {
            try {
                val shareMessage = memberGetMemberInteractor.loadMgmStatus()
                // The flag is cleared before branching, so it resets for every ShareMessage
                // outcome.
                setState(loadedState.copy(isFetchingUserHash = false))
                when(shareMessage){
                    is ShareMessage.Shareable -> {
                        eventChannel.send(Event.ShowMessage(shareMessage.message))
                    }
                    ShareMessage.Unavailable -> {
                        eventChannel.send(Event.Close)
                    }
                    // Disabled leaves the screen as it is and emits no event.
                    ShareMessage.Disabled ->{}
                }

            } catch (e: Throwable) {
                // On any failure the error is logged, the flag is cleared and Failure is emitted
                // for the UI to react to.
                logHelper.onError(e)
                setState(loadedState.copy(isFetchingUserHash = false))
                eventChannel.send(Event.Failure)
            }
        }
    }

    sealed class Event {
        object Failure : Event()
        class ShowMessage(val message: String) : Event()
        object Close : Event()
    }

}
