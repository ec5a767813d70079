/*
 * Loads the signed-in user and submits profile edits on the IO scheduler, then delivers results on
 * the main thread. Results go into two LiveData streams: baseState for the loading flag and
 * generic errors, and state for screen outcomes. Each subscription goes into the shared
 * disposables container from BaseViewModel. loadUser keeps the fetched user in currentUser, and
 * editUser posts Completed or field-level validation errors.
 */
package br.com.jalvirel.gastro.modules.editprofile

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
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

class EditProfileViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val getUserUseCase: UserRepository,
    private val updateProfileUseCase: ProfileUpdater,
    private val updateProfileEmailUseCase: FacebookAuth,
    private val updateProfilePhoneUseCase: PhoneVerification
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * Posts Loaded after a successful load and Completed after a successful edit. It posts
     * ValidationError only when an update fails with FieldsInvalidException; every other failure
     * goes through handleError instead.
     */
    val state = MutableLiveData<UiState>()

    // The screen reports its save clicks through the tracker this view model was built with.
    val tracker: HomeAnalytics
        get() = remoteEventTracker

    private var currentUser: User? = null

    sealed class UiState {
        class Loaded(val user: User) : UiState()
        class Completed : UiState()
        class ValidationError(val fieldErrors: Array<FieldInvalidException>) : UiState()
    }

    /**
     * Turns the loading flag on before subscribing. Success clears the flag and posts Completed
     * through onUpdateComplete. On failure the flag is cleared first, then the per-field
     * exceptions from FieldsInvalidException are wrapped in ValidationError.
     */
    fun editUser(user: User) {
        baseState.setValue(BaseState.Loading(true))
        val observable = updateProfileUseCase.updateProfile(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onUpdateComplete()
            }, { throwable ->
                baseState.setValue(BaseState.Loading(false))
                when (throwable) {
                    is FieldsInvalidException -> state.setValue(
                        UiState.ValidationError(throwable.fieldInvalidException)
                    )
                    else -> handleError(throwable)
                }
            })
        // Registers the subscription with the container inherited from BaseViewModel, alongside
        // the others this view model starts.
        disposables.add(observable)
    }

    fun loadUser() {
        baseState.setValue(BaseState.Loading(true))
        val observable = getUserUseCase.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                currentUser = user
                // Loading is switched off before Loaded is posted, so the screen receives the user
                // after the spinner state has already changed.
                baseState.setValue(BaseState.Loading(false))
                state.setValue(UiState.Loaded(user))
            }, { throwable ->
                // error loading user
                baseState.setValue(BaseState.Loading(false))
                // A load failure posts nothing to state; the screen only sees it through
                // handleError.
                handleError(throwable)
            })
        disposables.add(observable)
    }

    private fun onUpdateComplete() {
        baseState.setValue(BaseState.Loading(false))
        state.setValue(UiState.Completed())
    }
}
