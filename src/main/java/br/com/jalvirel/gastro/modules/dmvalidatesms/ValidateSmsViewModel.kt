/*
 * Drives a code-verification screen. It asks a backend to send a code by SMS, by WhatsApp or for
 * an email, then submits the code the user types, with each step routed by an origin string
 * ("VALIDATE_PHONE", "EDIT_PHONE", "LOGIN_WITH_EMAIL", "EDIT_EMAIL"). Every backend call is an
 * RxJava stream run on the io scheduler and observed on the main thread, and its disposable is
 * added to the inherited disposables. Its callbacks clear the inherited loading state and post a
 * UiState to viewState. The view must supply the user and hash through updateUserAndHash before
 * phone sign-up calls, and the channel of the last successful send chooses which verification call
 * runs.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import com.vicmikhailau.maskededittext.MaskedFormatter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.EmailService
import app.account.FacebookAuth
import app.account.PhoneSignUp
import app.account.PhoneVerification
import app.account.RegistrationService
import app.account.UserRepository
import app.analytics.HomeAnalytics
import analytics.trackUserSignedIn
import app.analytics3.AnalyticsTracker
import app.api2.SessionResponse
import app.auth.support.AuthNavigator
import app.error.events.ErrorEventListener
import app.legacy.StringIds
import app.remoteconfig.ConfigStore
import app.remoteconfig.toStringConfig
import app.util.isEmail
import app.util.isPhoneNumber
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.PhoneValidationRequiredException
import br.com.jalvirel.gastro.domain.exception.SignUpRequiredException
import br.com.jalvirel.gastro.domain.exception.ValidationCodeException
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import retrofit2.HttpException

/**
 * The constructor dependencies are used only through the calls shown below. logHelper and
 * remoteEventTracker go to BaseViewModel, which also supplies baseState, disposables and
 * handleError.
 */
class ValidateSmsViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val appMetricsTracker: AnalyticsTracker,
    private val getSendSmsUseCase: PhoneSignUp,
    private val getValidateSmsUseCase: RegistrationService,
    private val updateProfilePhoneUseCase: PhoneVerification,
    private val signInUseCase: EmailService,
    private val getUserUseCase: UserRepository,
    private val updateProfileEmailUseCase: FacebookAuth,
    private val remoteConfigProvider: ConfigStore
) : BaseViewModel(logHelper, remoteEventTracker) {
    /**
     * Reads the latest typed value directly, without the one-second debounce. Success and error
     * events snapshot it at the moment they are built.
     */
    fun getCodeValue(): String = codeFlow.value

    /**
     * Holds the raw field text. It changes only through updateCodeValue, which handleSubmitFlow
     * also calls before it dispatches.
     */
    private val codeFlow = MutableStateFlow("")
    /**
     * Waits until input has been quiet for one second, then checks whether the text is a phone
     * number or an email. Repeated equal results are dropped, so only the first result and each
     * later change of validity reach the analytics collector started in init.
     */
    val codeValidFlow = codeFlow.debounce(1.seconds).map { it.isPhoneNumber() || it.isEmail() }.distinctUntilChanged()
    /**
     * Events are posted with setValue, so callers must be on the main thread. That is why every
     * stream is observed on AndroidSchedulers.mainThread().
     */
    private val viewStateLiveData = MutableLiveData<UiState>()
    val viewState get() = viewStateLiveData
    /**
     * While this is null, sendNumberForReceiveCode, validateReceiveCode and the "VALIDATE_PHONE"
     * branch of resendCodeFlow return without doing anything.
     */
    private var currentUser: User? = null
    /**
     * Starts empty and is replaced only by a non-blank value passed to updateUserAndHash. The
     * login success in onSendEmailForLoginSuccess does not store its hash here.
     */
    private var hashUser = ""
    /**
     * Assigned only from the user fetched after a successful email edit in editEmail.
     */
    private var pendingUser: User? = null
    /**
     * Counts every resendCodeFlow call, whatever the origin. The count is never reset, so once it
     * reaches the threshold it stays there.
     */
    private var whatsappRetryCount = 0

    // false once the code was requested through WhatsApp instead of SMS
    private var isSmsMode = true
    private var redirectMode: RedirectMode = RedirectMode.Default
    var trackingSource: TrackingOrigin = TrackingOrigin.defaultOrigin()
    /**
     * Keeps the last PhoneValidationRequiredException seen during email-code login.
     */
    private var phoneValidationException: PhoneValidationRequiredException? = null

    /**
     * Stops the loader before switching to the code-entry screen. It does the same as
     * showValidateCodeScreen.
     */
    private fun showCodeScreenAfterSend() {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        viewStateLiveData.setValue(UiState.CallValidateCodeScreen)
    }

    /**
     * A null email is ignored, and then no loading state is shown. On success the view receives a
     * HashState, and on error it receives one or more error states.
     */
    fun sendEmailForLogin(email: String?) {
        if (email != null) {
            baseState.setValue(BaseViewModel.BaseState.Loading(true))
            // subscribeOn places the upstream work on io wherever it appears in the chain, and
            // observeOn sends both callbacks to the main thread.
            val disposable = signInUseCase.lookupEmail(email).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(::onSendEmailForLoginSuccess, ::onSendEmailForLoginError)
            disposables.add(disposable)
        }
    }

    /**
     * Runs the profile update first and fetches the current user only after it completes, because
     * andThen subscribes to getCurrentUser only then. A null email does nothing, and a null hash
     * is sent as an empty string.
     */
    private fun editEmail(email: String?, hashUser: String?) {
        email?.let {
            baseState.setValue(BaseViewModel.BaseState.Loading(true))

            val disposable = updateProfileEmailUseCase.loginWithFacebook(it, hashUser.orEmpty()).andThen(getUserUseCase.getCurrentUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success event is tracked before the user is stored and the screen is
                    // told to finish.
                    trackEvent(CodeValidationConfirmSuccess(trackingSource, getCodeValue()))
                    pendingUser = it
                    baseState.setValue(BaseViewModel.BaseState.Loading(false))
                    viewStateLiveData.setValue(UiState.FinishValidation)
                }, {
                    baseState.setValue(BaseViewModel.BaseState.Loading(false))
                    // Errors are tracked as code-entry errors, so the event includes the current
                    // field value.
                    trackEvent(generateTrackEvent(it, EnteringState.EnteringCode))
                    handleError(it)
                })
            disposables.add(disposable)
        }
    }

    /**
     * Chooses the input view for the origin. "VALIDATE_PHONE" and "EDIT_PHONE" share the phone
     * view, "LOGIN_WITH_EMAIL" and "EDIT_EMAIL" share the email view, and any other string posts
     * nothing.
     */
    fun showOriginScreen(originLogin: String) {
        when (originLogin) {
            "LOGIN_WITH_EMAIL" -> viewStateLiveData.setValue(UiState.DisplayEmailView)
            "VALIDATE_PHONE", "EDIT_PHONE" -> viewStateLiveData.setValue(UiState.DisplayPhoneView)
            "EDIT_EMAIL" -> viewStateLiveData.setValue(UiState.DisplayEmailView)
            else -> {}
        }
    }

    fun openContactSupport() {
        trackEvent(CodeValidationSupportClicked(trackingSource, getCodeValue()))
        // Reads the support link from remote config under "linkFaleConosco". The view opens it
        // through LaunchUri.
        val remotePhoneNumber = remoteConfigProvider.toStringConfig().getString("linkFaleConosco")
        viewStateLiveData.setValue(UiState.LaunchUri(Uri.parse(remotePhoneNumber)))
    }

    /**
     * Shows the WhatsApp option once the retry count reaches the remote threshold, which defaults
     * to 1. For example, the first resend raises the count from 0 to 1, and 1 >= 1 shows the
     * option.
     */
    private fun updateWhatsappOption() = viewModelScope.launch {
        val validateAttemptsConfig = remoteConfigProvider.getOrDefault("validation_whatsapp_retry", 1)
        if (whatsappRetryCount >= validateAttemptsConfig) {
            viewStateLiveData.setValue(UiState.DisplayWhatsappOption)
        }
    }

    /**
     * Posts DisplayHelpSection only when the remote flag is true. The flag defaults to false.
     */
    private fun updateHelpSectionDisplay() = viewModelScope.launch {
        if (remoteConfigProvider.getOrDefault("is_phone_code_validation_support_enabled", false)) {
            viewStateLiveData.setValue(UiState.DisplayHelpSection)
        }
    }

    /**
     * Requests a sign-up code for the current user and hash. A null number or a missing user
     * returns before the loader starts.
     */
    fun sendNumberForReceiveCode(number: String?) {
        if (number == null) return
        if (currentUser == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))

        val disposable = getSendSmsUseCase.signUpWithCode(number, hashUser, currentUser!!).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                showCodeScreenAfterSend()
                // Marks the code as sent by SMS, so validateReceiveCode will later use
                // registerNewUser.
                isSmsMode = true
            }, ::onSendSmsError)
        disposables.add(disposable)
    }

    /**
     * Maps send failures to dialogs or error states. InvalidParamException reports an invalid
     * phone, and an HTTP error reports an invalid code together with the exception message.
     * Anything else goes to handleError with no tracking event.
     */
    private fun onSendSmsError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (error) {
            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            is InvalidParamException -> viewStateLiveData.setValue(
                UiState.ErrorState(
                    StringIds.phone_is_not_valid,
                    "invalid_phone"
                )
            )

            is HttpException -> viewStateLiveData.setValue(
                UiState.ErrorState(
                    StringIds.code_is_not_valid,
                    "generic",
                    error.message
                )
            )

            else -> handleError(error)
        }
    }

    /**
     * Checks a code for a phone edit. It passes isSmsMode so the backend knows whether the code
     * came by SMS or through the other channel.
     */
    private fun sendCodeForEdit(code: String?) {
        if (code == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))

        val disposable = updateProfilePhoneUseCase.verifyCode(code, isSmsMode).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(::onEditCodeSent, ::onSendCodeForEditError)
        disposables.add(disposable)
    }

    private fun onSendCodeForEditError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (error) {
            is HttpException -> if (error.code() == 400 || error.code() == 500) {
                viewStateLiveData.setValue(UiState.InvalidCodeMessage("Codigo invalido!"))
            }

            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            else -> {
                trackEvent(generateTrackEvent(error, EnteringState.EnteringCode))
                handleError(error)
            }
        }
    }

    /**
     * Posts FinishValidation before tracking. getCodeValue still returns the submitted value
     * because handleSubmitFlow stored it first.
     */
    private fun onEditCodeSent() {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        viewStateLiveData.setValue(UiState.FinishValidation)
        trackEvent(CodeValidationConfirmSuccess(trackingSource, getCodeValue()))
    }

    /**
     * Confirms an email-login code against the hash kept by updateUserAndHash.
     */
    private fun validateReceiveCodeForLogin(code: String?) {
        if (code == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))
        val disposable = getValidateSmsUseCase.confirmRegistrationCode(code, hashUser)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                ::onLoginCodeValidated, ::onValidateReceiveCodeForLoginError
            )
        disposables.add(disposable)
    }

    /**
     * Records "Email" as the login method. Only RedirectMode.Default goes to the home screen, and
     * every other mode finishes the validation flow.
     */
    private fun onLoginCodeValidated() {
        remoteEventTracker.trackLoginMethodSelected("Email")
        trackEvent(CodeValidationConfirmSuccess(trackingSource, getCodeValue()))
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (redirectMode) {
            RedirectMode.Default -> viewStateLiveData.setValue(UiState.CallHomeScreen)
            else -> viewStateLiveData.setValue(UiState.FinishValidation)
        }
    }

    private fun onSendEmailForLoginSuccess(authResponse: SessionResponse) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        // Hands the returned hash to the view. The view must pass it back through
        // updateUserAndHash before validateReceiveCodeForLogin can use it.
        viewStateLiveData.setValue(UiState.HashState(authResponse.hashUser!!))
    }

    private fun onSendEmailForLoginError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        // This generic error is always posted first. A second setValue may follow with a more
        // specific state, and LiveData then holds the later one.
        viewStateLiveData.setValue(UiState.ErrorSendCodeValidate)
        when (error) {
            is HttpException -> {
                // 429: too many code requests
                if (error.code() == 429) {
                    viewStateLiveData.setValue(UiState.ErrorMaxRequestsDialog)
                } else {
                    handleError(error)
                }
                trackEvent(generateTrackEvent(error))
            }

            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            is InvalidParamException -> viewStateLiveData.setValue(
                UiState.ErrorState(
                    StringIds.email_is_not_valid,
                    "invalid_email"
                )
            )

            else -> {
                trackEvent(generateTrackEvent(error))
                handleError(error)
            }
        }
    }

    /**
     * Starts the loader here, before choosing a channel. Each branch stops it in its success path
     * or its error handler; a null number returns first and shows no loader.
     */
    fun sendPhoneCode(number: String?, sendWhatsapp: Boolean = false) {
        if (number == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))

        when (sendWhatsapp) {
            true -> validateWhatsappPhone(number)
            false -> updateSMS(number)
        }
    }

    /**
     * Asks for the code by SMS. On success it records SMS mode for sendCodeForEdit.
     */
    private fun updateSMS(number: String) {
        val disposable = updateProfilePhoneUseCase!!.sendSmsCode(number).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(
                {
                    isSmsMode = true
                    showValidateCodeScreen()
                },
                { onSendPhoneForEditError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Uses sendCallCode for the WhatsApp path. The flag is set to false after the screen switch,
     * so sendCodeForEdit later passes false.
     */
    private fun validateWhatsappPhone(number: String) {
        val disposable = updateProfilePhoneUseCase!!.sendCallCode(number).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                showValidateCodeScreen()
                isSmsMode = false
            }, ::onSendPhoneForEditError)
        disposables.add(disposable)
    }

    /**
     * Any error other than a lost connection is tracked as a send-step error and then passed to
     * handleError.
     */
    private fun onSendPhoneForEditError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (error) {
            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            else -> {
                trackEvent(generateTrackEvent(error))
                handleError(error)
            }
        }
    }

    private fun showValidateCodeScreen() {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        viewStateLiveData.setValue(UiState.CallValidateCodeScreen)
    }

    /**
     * The parameter holds the typed code. It is verified with registerNewUser after an SMS send,
     * or with completeRegistration after a WhatsApp send, in both cases with the stored hash and
     * user.
     */
    private fun validateReceiveCode(number: String?) {
        if (number == null) return
        if (currentUser == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))

        val disposable = if (isSmsMode) {
            getValidateSmsUseCase.registerNewUser(number, hashUser, currentUser!!).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(::onValidationSucceeded, ::onValidateCodeError)
        } else {
            getValidateSmsUseCase.completeRegistration(number, hashUser, currentUser!!)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    ::onValidationSucceeded,
                    ::onValidateCodeError
                )
        }
        disposables.add(disposable)
    }

    /**
     * Like onSendCodeForEditError, except for SignUpRequiredException. That case posts
     * SignUpRequired only when the exception carries a hash; otherwise the function returns with
     * nothing posted after the loader stops.
     */
    private fun onValidateCodeError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (error) {
            is HttpException -> if (error.code() == 400 || error.code() == 500) {
                viewStateLiveData.setValue(
                    UiState.InvalidCodeMessage(
                        "Codigo invalido!"
                    )
                )
            }

            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            is SignUpRequiredException -> viewStateLiveData.setValue(
                UiState.SignUpRequired(
                    error.user,
                    error.hashUser ?: return
                )
            )

            else -> {
                trackEvent(generateTrackEvent(error, EnteringState.EnteringCode))
                handleError(error)
            }
        }
    }

    private fun onValidationSucceeded() {
        // Signs in and records the login method only when a user is present. The method recorded
        // is the value of AuthNavigator.token.
        currentUser?.let { remoteEventTracker.trackUserSignedIn(it) }
        currentUser?.uuid?.let {
            remoteEventTracker.trackLoginMethodSelected(AuthNavigator.token)
        }
        trackEvent(CodeValidationConfirmSuccess(trackingSource, getCodeValue()))
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (redirectMode) {
            RedirectMode.Default -> viewStateLiveData.setValue(UiState.CallHomeScreen)
            else -> viewStateLiveData.setValue(UiState.FinishValidation)
        }
    }

    /**
     * The new text replaces the old text unconditionally.
     */
    fun updateCodeValue(value: String) = codeFlow.update { value }

    /**
     * Null arguments leave the current values untouched. A blank hash is also ignored: calling
     * with ("", user) changes only the user, while ("abc", null) changes only the hash.
     */
    fun updateUserAndHash(userValue: User? = null, hashUserValue: String? = null) {
        userValue?.let { if (it != currentUser) currentUser = it }
        hashUserValue?.let { if (it.isNotBlank() && it != hashUser) hashUser = it }
    }

    /**
     * Covers the widest set of failures. A code error inside ValidationCodeException shows the
     * server's message, or an empty string when there is none. A required phone validation is
     * stored and forwarded with its user and hash.
     */
    private fun onValidateReceiveCodeForLoginError(error: Throwable) {
        baseState.setValue(BaseViewModel.BaseState.Loading(false))
        when (error) {
            is HttpException -> if (error.code() == 400 || error.code() == 500) {
                viewStateLiveData.setValue(UiState.InvalidCodeMessage("Codigo invalido!"))
            }

            is PhoneValidationRequiredException -> {
                phoneValidationException = error
                viewStateLiveData.setValue(UiState.PhoneValidationRequired(error.user, error.hash))
            }

            is SignUpRequiredException -> viewStateLiveData.setValue(
                UiState.SignUpRequired(
                    error.user,
                    error.hashUser ?: return
                )
            )

            is NoInternetConnectionException -> viewStateLiveData.setValue(UiState.ShowNoInternetConnectionDialog)
            is ValidationCodeException -> viewStateLiveData.setValue(UiState.InvalidCodeMessage(error.errors?.message.orEmpty()))
            else -> {
                trackEvent(generateTrackEvent(error))
                handleError(error)
            }
        }
    }

    /**
     * Sends every event from this screen through appMetricsTracker, including the events from the
     * code-validity flow.
     */
    fun trackEvent(trackeable: ValidationEvent) {
        appMetricsTracker.trackEvent(trackeable)
    }

    private fun trackFieldValidatedEventOnFlow() {
        viewModelScope.launch {
            // collectLatest cancels tracking for an older validity value when a newer one arrives.
            // The collection lives as long as viewModelScope.
            codeValidFlow.collectLatest {
                trackEvent(ValidationFieldValidated(trackingSource, it, getCodeValue()))
            }
        }
    }

    /**
     * Runs after all property initializers above, so codeValidFlow and trackingSource already
     * exist when collection starts.
     */
    init {
        trackFieldValidatedEventOnFlow()
    }

    /**
     * Defaults to the send step, which builds a ValidationSendErrorShowed. The code step builds a
     * CodeValidationConfirmErrorShowed with the current field value. Both use the "generic" tag
     * and the exception message.
     */
    private fun generateTrackEvent(error: Throwable, enteringState: EnteringState = EnteringState.EnteringPhoneOrEmail): ValidationEvent {
        return when (enteringState) {
            EnteringState.EnteringPhoneOrEmail -> ValidationSendErrorShowed(origin = trackingSource, "generic", details = error.message)
            EnteringState.EnteringCode -> CodeValidationConfirmErrorShowed(trackingSource, getCodeValue(), "generic", details = error.message)
        }
    }

    fun resendCodeFlow(receiverData: String, originLogin: String, sendWhatsapp: Boolean) {
        // Counts before routing, so the WhatsApp threshold check in the phone branches already
        // sees this attempt.
        whatsappRetryCount++
        updateHelpSectionDisplay()
        // The pattern holds 11 digits: 2 in the parentheses, then 5, then 4. The unmasked string
        // of the formatted input is what gets sent, and a null result makes the send methods
        // return early.
        val phoneMask = MaskedFormatter("(##) #####-####")
        when (originLogin) {
            "VALIDATE_PHONE" -> {
                // With no user nothing is sent, and updateWhatsappOption is not called either.
                // "EDIT_EMAIL" and unknown origins are only counted.
                currentUser?.let {
                    updateWhatsappOption()

                    when (sendWhatsapp) {
                        true -> sendWhatsappCode(phoneMask.formatString(receiverData)?.unMaskedString, it, hashUser)
                        false -> sendNumberForReceiveCode(phoneMask.formatString(receiverData)?.unMaskedString)
                    }
                }
            }
            "EDIT_PHONE" -> {
                updateWhatsappOption()
                sendPhoneCode(phoneMask.formatString(receiverData)?.unMaskedString, sendWhatsapp)
            }
            "LOGIN_WITH_EMAIL" -> {
                sendEmailForLogin(receiverData)
            }
        }
    }

    /**
     * Sends a sign-up code through the WhatsApp path for the given user and hash. A null number
     * returns before the loader starts.
     */
    private fun sendWhatsappCode(quantity: String?, it: User, hashUser: String?) {
        if (quantity == null) return
        baseState.setValue(BaseViewModel.BaseState.Loading(true))
        val disposable = getSendSmsUseCase.signUpWithPhone(quantity, hashUser, it).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({
                showCodeScreenAfterSend()
                isSmsMode = false
            }, { onSendSmsError(it) })
        disposables.add(disposable)
    }

    /**
     * Stores the field value first, so the success and error events built in the callbacks include
     * it. It then sends the code to the check for the origin. For "EDIT_EMAIL" the code is passed
     * as editEmail's first argument, and unknown origins do nothing.
     */
    fun handleSubmitFlow(fieldValue: String, code: String, originLogin: String) {
        updateCodeValue(fieldValue)
        when (originLogin) {
            "VALIDATE_PHONE" -> validateReceiveCode(code)
            "EDIT_PHONE" -> sendCodeForEdit(code)
            "LOGIN_WITH_EMAIL" -> validateReceiveCodeForLogin(code)
            "EDIT_EMAIL" -> editEmail(code, hashUser)
        }
    }

    /**
     * One-shot instructions for the view. ErrorState carries a string resource id, a short error
     * tag and optional details, and the other states carry the user or hash the next screen needs.
     */
    sealed class UiState {
        class ErrorState(val errorId: Int, val code: String, val details: String? = null) : UiState()
        data object CallHomeScreen : UiState()
        class HashState(val hash: String) : UiState()
        data object FinishValidation : UiState()
        data object CallValidateCodeScreen : UiState()
        data object DisplayWhatsappOption : UiState()
        data object DisplayHelpSection : UiState()
        data class LaunchUri(val uri: Uri) : UiState()
        class SignUpRequired(val user: User, val hash: String) : UiState()
        class InvalidCodeMessage(val message: String) : UiState()
        class PhoneValidationRequired(val user: User?, val hash: String?) : UiState()
        data object DisplayPhoneView : UiState()
        data object DisplayEmailView : UiState()
        data object ShowNoInternetConnectionDialog : UiState()
        data object ErrorSendCodeValidate : UiState()
        data object ErrorMaxRequestsDialog : UiState()
    }
}
