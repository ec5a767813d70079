/*
 * Holds the loading state for the member-get-member call to action and exposes it as a read-only
 * StateFlow. load first sets isLoading, then fetches the primary texts from OriginRepository
 * inside the base view model's launch, writes them into the state and clears the flag.
 */
package br.com.jalvirel.gastro.modules.mgm.ui

import androidx.lifecycle.DefaultLifecycleObserver
import app.origin.OriginRepository
import app.origin.OriginType
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.MemberGetMemberCallToActionState
import app.transitions.BaseViewModel
import viewmodel.launch

public class MemberGetMemberCallToActionViewModel(
    private val fetchMemberGetMemberTextsInteractor: OriginRepository,
    override val dispatchersProvider: DispatchersProvider,
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * The state starts from the default MemberGetMemberCallToActionState and is changed only
     * through setState.
     */
    private val mutableState = MutableStateFlow(
        MemberGetMemberCallToActionState()
    )

    public val state: StateFlow<MemberGetMemberCallToActionState> = mutableState.asStateFlow()


    private fun setState(state: MemberGetMemberCallToActionState) {
        mutableState.value = state
    }

    public fun load(origin: OriginType) {
        setState(mutableState.value.copy(isLoading = true))

        // The copy is taken from the state current when the texts arrive, so any other fields
        // changed during the fetch are kept.
        launch {
            fetchMemberGetMemberTextsInteractor.loadPrimary()
                .also { originTexts ->
                    setState(
                        mutableState.value.copy(
                            texts = originTexts,
                            isLoading = false
                        )
                    )
                }
        }
    }
}
