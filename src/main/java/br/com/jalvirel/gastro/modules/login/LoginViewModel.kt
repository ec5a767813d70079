/*
 * Drives the login screen. Google and Facebook tokens go to signInUseCase.verifyEmailCode on the
 * IO scheduler, and the results are handled on the main thread. A success goes through
 * completeLogin, which clears loading, tracks the method and posts a LoginState chosen by
 * redirectMode. A failure goes through catchError, which maps known exceptions to LoginState
 * values and passes others to handleError. Separately, registerDevice fetches a Firebase
 * installation token and sends it through unregisterDevice, setting a shared flag on success. Each
 * Rx subscription is added to disposables.
 */
package br.com.jalvirel.gastro.modules.login

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AuthRepository
import app.account.EmailService
import app.analytics.HomeAnalytics
import app.auth.support.AppFlagPreferences
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.domain.exception.NoFoundEmailUserRequiredException
import br.com.jalvirel.gastro.domain.exception.PhoneValidationRequiredException
import br.com.jalvirel.gastro.domain.exception.SignUpRequiredException
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import com.google.firebase.installations.FirebaseInstallations
import common.AppConfig
import kotlinx.coroutines.launch
import preferences.LaunchPreferences

class LoginViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val remoteConfigUtil: AppConfig,
    private val signInUseCase: EmailService,
    private val phoneValidationUseCase: AuthRepository,
    private val launchPreferences: LaunchPreferences
) : BaseViewModel(logHelper, remoteEventTracker){
    /**
     * Only ever set through .value, and each setting call runs on the main thread, so observers
     * see outcomes in the order they happen.
     */
    val loginState = MutableLiveData<LoginState>()
    /**
     * Overwritten by catchError each time a PhoneValidationRequiredException arrives, so it keeps
     * only the latest one.
     */
    private var pendingPhoneValidation: PhoneValidationRequiredException? = null

    /**
     * Read only when a login completes, so it must be set before that point: Default leads to
     * GoToHomeScreen, any other mode to FinishLogin.
     */
    var redirectMode: RedirectMode = RedirectMode.Default

    fun getCookiesPolicyLink() = remoteConfigUtil.cookiesPolicyLink

    fun getPrivacyPolicyLink() = remoteConfigUtil.privacyPolicyLink

    fun getTermsOfUseLink() = remoteConfigUtil.termsOfUseLink

    /**
     * Loading is turned on here and turned off by either completeLogin or catchError, so each
     * outcome of the call clears it.
     */
    fun handleGoogleSignIn(userToken: String) {
        baseState.value = BaseState.Loading(true)
        disposables.add(
            signInUseCase
                // 4 is the sign-in type sent for Google
                .verifyEmailCode(userToken, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        completeLogin("google")
                    },
                    {
                        catchError(it)
                    }
                )
        )

    }

    /**
     * Runs on the first launch or while the push flag is still false. For example, a later launch
     * with the flag already true does nothing.
     */
    fun registerDevice()= viewModelScope.launch {
        val isFirstTime = launchPreferences.isFirstLaunch()

        if (isFirstTime || !AppFlagPreferences.hasRegisterPush) {
            FirebaseInstallations
                .getInstance()
                .getToken(false)
                .addOnSuccessListener {
                    // A failed registration leaves the flag false, so the next registerDevice call
                    // fetches a token and tries again.
                    requestRegisterDevice(it.token)
                }
                .addOnFailureListener { e ->
                    Log.e("REGISTER-DEVICE", e.message ?: "Não foi possivel recuperar o token pelo firebase")
                }
        }

    }

    /**
     * Each token emitted by loginObserver starts its own verification call, and loading stays on
     * until that call ends. An error from the observable itself goes straight to catchError.
     */
    fun signWithFacebook(loginObserver: Observable<String>) {
        baseState.value = BaseState.Loading(true)
        disposables.add(
            loginObserver
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onFacebookLoginSuccess(it)
                    },
                    {
                        catchError(it)
                    }
                )
        )
    }

    /**
     * EmailNotFound and SignUpRequired are posted only when hashUser is non-null. Otherwise only
     * loading is cleared and no state is posted. PhoneValidationRequired is posted even when its
     * hash is null.
     */
    private fun catchError(error: Throwable) {
        baseState.value = BaseState.Loading(false)
        when (error) {
            is NoFoundEmailUserRequiredException -> {
                error.hashUser?.let {
                    loginState.value = LoginState.EmailNotFound(error.user, it)
                }
            }
            is PhoneValidationRequiredException -> {
                pendingPhoneValidation = error
                loginState.value = LoginState.PhoneValidationRequired(error.user, error.hash)
            }
            is SignUpRequiredException -> {
                error.hashUser?.let {
                    loginState.value = LoginState.SignUpRequired(error.user, it)
                }
            }
            else -> handleError(error)
        }
    }

    /**
     * Called from signWithFacebook's success branch with the emitted token. Failures here take the
     * same catchError path as Google sign-in.
     */
    private fun onFacebookLoginSuccess(accessToken: String) {
        disposables.add(
            signInUseCase
                // 1 is the sign-in type sent for Facebook
                .verifyEmailCode(accessToken, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        completeLogin("facebook")
                    },
                    {
                        catchError(it)

                    }
                )
        )
    }

    /**
     * The method string is passed on unchanged to the tracker, as "google" or "facebook".
     */
    private fun completeLogin(method: String) {
        baseState.value = BaseState.Loading(false)
        remoteEventTracker.trackLoginMethodSelected(method)

        when (redirectMode) {
            RedirectMode.Default -> loginState.value = LoginState.GoToHomeScreen
            else -> loginState.value = LoginState.FinishLogin
        }
    }

    /**
     * Success only logs and sets the flag. Neither branch touches loginState or loading.
     */
    private fun requestRegisterDevice(deviceId: String) {
        disposables.add(
            signInUseCase.unregisterDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logDeviceRegistered()
                },
                    {
                        Log.e("REGISTER-DEVICE", it.message ?: "Não foi possível registrar o Id do device")
                    }
                )
        )
    }

    /**
     * The flag is global, so once it is set, registerDevice skips the token fetch on later
     * non-first launches.
     */
    private fun logDeviceRegistered() {
        AppFlagPreferences.hasRegisterPush = true
        Log.i("REGISTER-DEVICE", "Id do device registrado com sucesso")
    }

    /**
     * FinishLogin and GoToHomeScreen are singletons. The other cases carry the user and hash taken
     * from the caught exception.
     */
    sealed class LoginState {
        data object FinishLogin : LoginState()
        data object GoToHomeScreen : LoginState()
        class SignUpRequired(val user: User, val hash: String) : LoginState()
        class EmailNotFound(val user: User?, val hash: String?) : LoginState()
        class PhoneValidationRequired(val user: User?, val hash: String?) : LoginState()
    }
}
