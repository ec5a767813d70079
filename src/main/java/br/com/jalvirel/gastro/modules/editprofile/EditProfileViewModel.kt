package br.com.jalvirel.gastro.modules.editprofile

import androidx.lifecycle.B_2
import app.analytics.HomeAnalytics
import br.com.jalvirel.gastro.domain.exception.FieldInvalidException
import br.com.jalvirel.gastro.domain.exception.FieldsInvalidException
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import app.error.events.ErrorEventListener
import app.account.FacebookAuth
import app.account.PhoneVerification
import app.account.ProfileUpdater
import app.account.UserRepository

/**
 * Loading is switched on before each request and switched off on every outcome, so it never stays
 * on after success or failure.
 */
class EditProfileViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val getUserUseCase: UserRepository,
    private val updateProfileUseCase: ProfileUpdater,
    private val updateProfileEmailUseCase: FacebookAuth,
    private val updateProfilePhoneUseCase: PhoneVerification
) : BaseViewModel(logHelper, remoteEventTracker) {

    val state = B_2<UiState>()

    private var currentUser: User? = null

    sealed class UiState {
        class Loaded(val user: User) : UiState()
        class Completed : UiState()
        class ValidationError(val fieldErrors: Array<FieldInvalidException>) : UiState()
    }

    fun editUser(user: User) {
        baseState.postValue(BaseState.Loading(true))
        val observable = updateProfileUseCase.updateProfile(user)
            .t(Ig.a_2.b())
            .m(og.a_2.a())
            .r({
                onUpdateComplete()
            }, { throwable ->
                baseState.postValue(BaseState.Loading(false))
                // FieldsInvalidException becomes per-field validation errors for the screen. Any
                // other failure goes to the shared handleError.
                when (throwable) {
                    is FieldsInvalidException -> state.n(
                        UiState.ValidationError(throwable.fields)
                    )
                    else -> handleError(throwable)
                }
            })
        disposables.add(observable)
    }

    fun loadUser() {
        baseState.postValue(BaseState.Loading(true))
        // The fetched user is stored in currentUser before Loaded is posted.
        val observable = getUserUseCase.getCurrentUser()
            .R(Ig.a_2.b())
            .H(og.a_2.a())
            .O({ user ->
                currentUser = user
                // Loading is cleared before Loaded is posted, so observers see loading off by the
                // time the user arrives.
                baseState.postValue(BaseState.Loading(false))
                state.n(UiState.Loaded(user))
            }, { throwable ->
                // error loading user
                baseState.postValue(BaseState.Loading(false))
                handleError(throwable)
            })
        disposables.add(observable)
    }

    /**
     * Clears loading first, then posts Completed, in the same order as loadUser.
     */
    private fun onUpdateComplete() {
        baseState.postValue(BaseState.Loading(false))
        state.n(UiState.Completed())
    }
}
