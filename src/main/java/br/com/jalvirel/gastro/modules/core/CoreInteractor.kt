/*
 * Runs background work for the core module: it loads the current user to report a sign-in
 * analytics event and, on first launch or while the push flag is unset, fetches the Firebase
 * installation token and passes it to the email service. Every Rx subscription made here joins one
 * CompositeDisposable, and detach() disposes it and drops the output reference.
 */
package br.com.jalvirel.gastro.modules.core

import android.util.Log
import app.account.EmailService
import app.account.UserRepository
import app.analytics.HomeAnalytics
import analytics.trackUserSignedIn
import app.auth.support.AppFlagPreferences
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import preferences.LaunchPreferences

class CoreInteractor(
    output: CoreMarker?,
    private val userUseCase: UserRepository,
    private val signInUseCase: EmailService,
    private val remoteEventTracker: HomeAnalytics,
    private val launchPreferences: LaunchPreferences
) : CoreInteractorContract {

    private var output: CoreMarker? = output
    /**
     * Once disposed, a CompositeDisposable disposes anything added to it straight away, so work
     * started after detach() is cancelled at once.
     */
    val disposables = CompositeDisposable()

    override fun detach() {
        // Cancels any user lookup or device call still running, so no callback runs after the
        // owner is gone.
        disposables.dispose()
        output = null
    }

    override fun getUser() {
        disposables.add(userUseCase
            .getCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                remoteEventTracker.trackUserSignedIn(user)
            }, {
            })
        )
    }

    /**
     * Nothing here suspends: the function returns once the token listeners are attached, and
     * results arrive later on the Task and Rx callbacks.
     */
    override suspend fun registerUserDevice() {

        // Runs on first launch, and on any later launch until a device call has succeeded once.
        if (launchPreferences.isFirstLaunch() || !AppFlagPreferences.hasRegisterPush) {

            // Passing false asks for the existing token instead of forcing a refresh.
            FirebaseInstallations.getInstance()
                .getToken(false)
                .addOnSuccessListener {

                    val token = it.token

                    val registerDeviceDisposable = signInUseCase
                        .unregisterDevice(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Setting the flag here, only on success, makes later launches skip
                            // this block; a failure leaves it unset so the next launch tries
                            // again.
                            AppFlagPreferences.hasRegisterPush = true
                            Log.i("REGISTER-DEVICE", "Id do device registrado com sucesso")
                        }, { error ->
                            val errorMsg = error?.message
                                ?: "Não foi possível registrar o Id do device"
                            Log.e("REGISTER-DEVICE", errorMsg)
                        })

                    // The token arrives asynchronously, so this add can happen after detach(), in
                    // which case the subscription is disposed immediately.
                    disposables.add(registerDeviceDisposable)
                }.addOnFailureListener { exception ->
                    val errorMsg = exception.message ?: "Não foi possivel recuperar o token pelo firebase"
                    Log.e("REGISTER-DEVICE", errorMsg)
                }
        }

    }

}
