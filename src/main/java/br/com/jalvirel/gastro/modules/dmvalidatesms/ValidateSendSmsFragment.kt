/*
 * Collects an email address or phone number and confirms it in a dialog. It then asks the view
 * model to send a code and opens the received-code screen when the view model says so. On view
 * creation it attaches and observes the view model and passes it the activity's flow string; the
 * view model answers with a state that sets up the email or phone input. Every confirmation path
 * ends in submitInput, which picks the view model call by flow. The binding exists only between
 * onCreateView and onDestroyView, so every access goes through a null-safe call.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import br.com.jalvirel.gastro.utils.helpers.ValidationHelperImpl
import app.ui.binding.TextInputBinding
import br.com.jalvirel.gastro.R
import com.vicmikhailau.maskededittext.MaskedFormatter
import com.vicmikhailau.maskededittext.MaskedWatcher
import app.util.isEmail
import app.util.isPhoneNumber
import app.util.setButtonEnabled
import app.util.show

class ValidateSendSmsFragment : ValidateSendSmsFragmentBase() {
    /**
     * The mask only formats what the user sees; submitInput runs the typed text back through this
     * formatter and sends only the unmasked string, so both phone flows get the number without the
     * mask's brackets, space or dash.
     */
    private val phoneMaskFormatter = MaskedFormatter("(##) #####-####")
    /**
     * Set to null in onDestroyView, so any callback that arrives after the view is gone does
     * nothing.
     */
    private var binding: TextInputBinding? = null

    private val viewModel by viewModels<ValidateSmsViewModel>()

    val trackingSource: TrackingOrigin
        get() = viewModel.trackingSource

    private fun validateEmailDialog() {
        if (context != null) {
            // If the context is not an AppCompatActivity, the host activity is used instead; that
            // cast throws if the host is not one either.
            val hostActivity = context as? AppCompatActivity ?: requireActivity() as AppCompatActivity
            // The three callbacks are, in order: take the suggested address (write it into the
            // field, then submit), submit the text as typed, and open the phone-number
            // confirmation.
            ValidationHelperImpl().suggestCorrection(
                hostActivity,
                binding?.inputField?.text.toString(),
                { newEmail: String ->
                    binding?.inputField?.setText(newEmail)
                    submitInput()
                },
                { submitInput() },
                { validateNumberDialog() }
            )
        }
    }

    // Asks the user to confirm the typed number before the code is sent
    private fun validateNumberDialog() {
        // Only the positive button submits; pressing the negative button and dismissing the dialog
        // both record the same edit event and leave the input as it is.
        findBaseActivity()?.showConfirmDialog(
            titleRes = R.string.dm_validate_sendsms_confirm_number_title,
            message = binding?.inputField?.text.toString(),
            positiveButton = R.string.dm_validate_sendsms_confirm_text,
            negativeButton = R.string.dm_validate_sendsms_edit_text,
            onPositiveClick = {
                viewModel.trackEvent(ConfirmNumberClickedEvent(trackingSource))
                submitInput()
            },
            onNegativeClick = {
                viewModel.trackEvent(EditNumberClickedEvent(trackingSource))
            },
            onDismiss = {
                viewModel.trackEvent(EditNumberClickedEvent(trackingSource))
            }
        )
    }

    private fun openReceivedCodeScreen() {
        (activity as? ValidateSmsActivity)?.navigateTo(ValidateReceivedCodeFragment())
    }

    /**
     * The hash is stored on the activity only when it is not null, but the screen opens either
     * way.
     */
    private fun openReceivedCode(key: String?) {
        if (key != null) {
            (activity as? ValidateSmsActivity)?.saveHash(key)
        }
        (activity as? ValidateSmsActivity)?.navigateTo(ValidateReceivedCodeFragment())
    }

    private fun setupEmailInput() {
        binding?.errorMessageText?.setText(getString(R.string.okl_sendsms_errortextemail_text))
        binding?.subtitleText?.setText(getString(R.string.dm_validate_sendsms_imgemailsms_text))
        binding?.inputField?.let {
            it.hint = getString(R.string.login_loginfragment_email_text)
            it.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    private fun showErrorMessage(errorId: Int) {
        binding?.errorMessageText?.show()
        binding?.errorMessageText?.setText(resources.getString(errorId))
    }

    private fun setupPhoneInput() {
        binding?.errorMessageText?.setText(getString(R.string.okl_sendsms_errortextphone_text))
        binding?.inputField?.hint = getString(R.string.login_loginfragment_phone_text)
        binding?.subtitleText?.setText(getString(R.string.dm_validate_sendsms_imgphonesms_text))
        binding?.inputField?.inputType = InputType.TYPE_CLASS_PHONE
        binding?.inputField?.let {
            // The watcher reformats the text as it is typed, so the field holds the masked form
            // such as "(11) 91234-5678".
            it.addTextChangedListener(MaskedWatcher(phoneMaskFormatter, it))
        }
    }

    private fun submitInput() {
        // A missing activity or flow gives "", which matches no branch below, so only the raw
        // input gets saved.
        val flow = (activity as? ValidateSmsActivity)?.getFlow() ?: ""
        if (!binding?.inputField?.text.isNullOrEmpty()) {
            (activity as? ValidateSmsActivity)?.saveInput("${binding?.inputField?.text}")
            // Both email flows call sendEmailForLogin with the text as typed, while the phone
            // flows send the unmasked number.
            when (flow) {
                "EDIT_PHONE" -> viewModel.sendPhoneCode(
                    phoneMaskFormatter.formatString("${binding?.inputField?.text}")?.unMaskedString
                )
                "EDIT_EMAIL" -> viewModel.sendEmailForLogin("${binding?.inputField?.text}")
                "LOGIN_WITH_EMAIL" -> viewModel.sendEmailForLogin("${binding?.inputField?.text}")
                "VALIDATE_PHONE" -> viewModel.sendNumberForReceiveCode(
                    phoneMaskFormatter.formatString("${binding?.inputField?.text}")?.unMaskedString
                )
            }
        }
    }

    private fun setupListeners() {
        binding?.submitButton?.setOnClickListener { onContinueClicked() }

        binding?.inputField?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // A null Editable is passed on as "".
                viewModel.updateCodeValue(text?.toString() ?: "")
                // The button is enabled only when the text is a valid phone number or a valid
                // email address.
                val shouldEnable = text.toString().isPhoneNumber() || text.toString().isEmail()
                binding?.submitButton?.setButtonEnabled(shouldEnable, resources)
            }
        })
    }

    private fun onContinueClicked() {
        viewModel.trackEvent(ContinueClickedEvent(trackingSource))
        // Email is tested first; if the text is neither, the click only records the event.
        if (binding?.inputField?.text.toString().isEmail()) {
            validateEmailDialog()
        } else if (binding?.inputField?.text.toString().isPhoneNumber()) {
            validateNumberDialog()
        }
    }

    private fun setupObserverViewState(viewModel: ValidateSmsViewModel) {
        // Tied to viewLifecycleOwner, so states stop reaching the view once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::renderViewState))
    }

    private fun loadInitialState() {
        val flow = (activity as? ValidateSmsActivity)?.getFlow() ?: ""
        viewModel.showOriginScreen(flow)
        viewModel.trackEvent(ScreenViewedEvent(trackingSource))
    }

    private fun renderViewState(viewState: ValidateSmsViewModel.UiState) {
        when (viewState) {
            is ValidateSmsViewModel.UiState.DisplayEmailView -> setupEmailInput()
            is ValidateSmsViewModel.UiState.DisplayPhoneView -> setupPhoneInput()
            is ValidateSmsViewModel.UiState.ErrorState -> {
                // The error is tracked with its code and details before the message is shown.
                viewModel.trackEvent(ValidationSendErrorShowed(trackingSource, viewState.code, details = viewState.details))
                showErrorMessage(viewState.errorId)
            }
            is ValidateSmsViewModel.UiState.HashState -> {
                openReceivedCode(viewState.hash)
            }
            is ValidateSmsViewModel.UiState.ShowNoInternetConnectionDialog -> (activity as? ValidateSmsActivity)?.showNoInternetConnectionDialog()
            is ValidateSmsViewModel.UiState.CallValidateCodeScreen -> {
                openReceivedCodeScreen()
            }
            // The other states belong to ValidateReceivedCodeFragment.
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextInputBinding.inflate(inflater, container, false)
        // Safe to force here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? ValidateSmsActivity)?.takeIf { it.getSavedInput().isNotEmpty() }?.let {
            // setText fires the text watcher, which updates the view model and recomputes whether
            // the button is enabled.
            binding?.inputField?.setText(it.getSavedInput())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)
        // This is a hard cast, so the fragment throws if it is hosted by any activity other than
        // ValidateSmsActivity.
        viewModel.trackingSource = (activity as ValidateSmsActivity).getOrigin()
        // Observing starts before showOriginScreen, so the display state it produces gets
        // rendered.
        setupObserverViewState(viewModel)
        loadInitialState() // Necessário passar o flow para o ViewModel

        if ((activity as? ValidateSmsActivity)?.getFlow() == "VALIDATE_PHONE") {
            // User data and hash are passed only in the VALIDATE_PHONE flow; the forced call
            // throws if the activity returns no user extra.
            viewModel.updateUserAndHash((activity as? ValidateSmsActivity)?.getUserExtra()!!, (activity as? ValidateSmsActivity)?.getHash())
        }
        setupListeners()
    }
}
