/*
 * Drives a registration screen that finishes sign-up through a social provider. setup must run
 * first, because it fills the lateinit user, hash and sign-in method that signUpUser, trackError
 * and the result handlers read. signUpUser merges the edited fields with the stored identifiers,
 * runs the provider call on an io thread and handles its result on the main thread. Success
 * navigates to checkout or home, depending on a stored preference. An InvalidParamsException turns
 * into per-field input errors, and any other failure shows a generic message.
 */
package br.com.jalvirel.gastro.modules.register

import app.account.SocialSignIn
import app.analytics.HomeAnalytics
import androidx.lifecycle.MutableLiveData
import br.com.jalvirel.gastro.domain.exception.InvalidBirthDateException
import br.com.jalvirel.gastro.domain.exception.InvalidCpfException
import br.com.jalvirel.gastro.domain.exception.InvalidEmailException
import br.com.jalvirel.gastro.domain.exception.InvalidNameException
import br.com.jalvirel.gastro.domain.exception.InvalidParamsException
import br.com.jalvirel.gastro.domain.exception.InvalidSurnameException
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import app.error.events.ErrorEventListener
import app.legacy.StringIds
import preferences.UserPreferenceHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val userPreferenceHelper: UserPreferenceHelper,
    private val signUpUseCase: SocialSignIn,
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * LiveData setValue must be called on the main thread, which is why the sign-up result is
     * observed on AndroidSchedulers.mainThread(). An observer that is inactive while several
     * events are set receives only the last one.
     */
    private val state = MutableLiveData<UiEvent>()
    /**
     * These three fields throw UninitializedPropertyAccessException if read before setup assigns
     * them.
     */
    private lateinit var user: User
    private lateinit var signInMethod: String
    private lateinit var hash: String

    companion object

    /**
     * This reads signInMethod, so it is valid only after setup.
     */
    fun trackError(message: String) {
        remoteEventTracker.trackSignInError(signInMethod, message)
    }

    fun getState(): MutableLiveData<UiEvent> {
        return state
    }

    fun setup(hash: String, user: User, signInMethod: String) {
        this.user = user
        this.hash = hash
        this.signInMethod = signInMethod
        state.value = UiEvent.UserLoaded(user)
        // The form section is shown only when the loaded email is non-null and non-empty, so an
        // empty string gives false.
        state.value = UiEvent.ShowState(!user.email.isNullOrEmpty())
        remoteEventTracker.trackRefresh()
    }

    internal fun signUpUser(user: User) {
        // Loading is switched on and input is disabled before the request starts. Both the success
        // handler and the error handler switch them back.
        baseState.value = BaseState.Loading(true)
        state.value = UiEvent.FlagChanged(false)
        state.value = UiEvent.CleanUpInputErrors

        // id, uuid, phone and facebookId come from the user stored by setup. Email, names, cpf and
        // birthday come from the edited argument, and the last constructor value is passed as
        // null.
        val newUser = User(
            this.user.id,
            this.user.uuid,
            user.email,
            user.firstName,
            user.lastName,
            user.cpf,
            this.user.phone,
            this.user.facebookId,
            user.birthday,
            null
        )

        val disposable = signUpUseCase
            .signInWithProvider(newUser, hash, signInMethod)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSignUpSuccess(newUser) },
                { onSignUpError(it) }
            )
        // The subscription is kept in the inherited disposables collection along with the others.
        disposables.add(disposable)
    }

    private fun onSignUpSuccess(userToBeSigned: User) {

        remoteEventTracker.trackUserSignedIn(userToBeSigned, true, signInMethod)

        baseState.value = BaseState.Loading(false)
        state.value = UiEvent.FlagChanged(true)

        // The pending-checkout flag is cleared after it is used, so a later sign-up goes to home
        // unless the flag is set again.
        if (userPreferenceHelper.isCheckoutRedirectPending()) {
            state.value = UiEvent.NavigateToCheckout
            userPreferenceHelper.setCheckoutRedirectPending(false)
        } else {
            state.value = UiEvent.NavigateToHome
        }
    }

    private fun onSignUpError(error: Throwable) {
        baseState.value = BaseState.Loading(false)
        state.value = UiEvent.FlagChanged(true)
        // Only InvalidParamsException carries per-field failures; any other throwable gets the
        // single generic message.
        if (error is InvalidParamsException) {
            showInputErrors(error)
        } else {
            showGenericError()
        }
    }

    private fun showGenericError() {
        state.value = UiEvent.ShowMessage(StringIds.genericError)
    }

    // Input ids: 1 name, 2 surname, 3 birth date, 4 cpf, 5 email
    private fun showInputErrors(error: InvalidParamsException) {
        // Each listed failure sets its own event in order. For example, a name error followed by a
        // cpf error emits InputErrorMessage(1, …) and then InputErrorMessage(4, …).
        for (paramError in error.params) {
            when (paramError) {
                is InvalidEmailException -> {
                    state.value =
                        UiEvent.InputErrorMessage(
                            5,
                            StringIds.invalidEmail
                        )
                }
                is InvalidNameException -> {
                    state.value =
                        UiEvent.InputErrorMessage(
                            1,
                            StringIds.invalidName
                        )
                }
                is InvalidSurnameException -> {
                    state.value =
                        UiEvent.InputErrorMessage(
                            2,
                            StringIds.invalidSurname
                        )
                }
                is InvalidBirthDateException -> {
                    state.value =
                        UiEvent.InputErrorMessage(
                            3,
                            StringIds.invalidBirthDate
                        )
                }
                is InvalidCpfException -> {
                    state.value =
                        UiEvent.InputErrorMessage(
                            4, StringIds.invalidCpf
                        )
                }
                else -> {
                    state.value = null
                }
            }
        }
    }

    /**
     * The navigation objects compare equal by type alone. The plain classes below are not data
     * classes, so two FlagChanged(true) instances are not equal to each other.
     */
    sealed class UiEvent {

        object NavigateToCheckout : UiEvent() {
            override fun equals(other: Any?): Boolean = other is NavigateToCheckout

            override fun hashCode(): Int = -1718034641

            override fun toString(): String = "CallCheckoutScreen"
        }

        object NavigateToHome : UiEvent() {
            override fun equals(other: Any?): Boolean = other is NavigateToHome

            override fun hashCode(): Int = -960223608

            override fun toString(): String = "CallHomeScreen"
        }

        data object CleanUpInputErrors : UiEvent()

        class UserLoaded(val user: User) : UiEvent()

        class FlagChanged(val enabled: Boolean) : UiEvent()

        class ShowState(val show: Boolean) : UiEvent()

        class ShowMessage(val message: Int) : UiEvent()

        class InputErrorMessage(val inputError: Int, val message: Int) : UiEvent()
    }
}
