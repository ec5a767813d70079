/*
 * Second screen of the validation flow: the user types the code sent to the host's saved input,
 * and the view model checks it for the host's flow. Every check goes through submitCode, and
 * renderViewState turns the resulting states into messages, host navigation or finishing; a
 * validation link's code is filled in and submitted once without a tap.
 */
package br.com.jalvirel.gastro.modules.dmvalidatesms

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.PinCodeBinding
import app.util.show

/**
 * The second step of the validation flow: the user types the code sent to the phone or e-mail
 * entered on ValidateSendSmsFragment (or brought by a validation link), and the view model checks
 * it for the host's flow.
 */
class ValidateReceivedCodeFragment : ValidateReceivedCodeFragmentBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so listeners and renders use safe calls.
     */
    private var binding: PinCodeBinding? = null

    private val viewModel by viewModels<ValidateSmsViewModel>()

    /**
     * Kept across view recreation in the same instance, as on return from the back stack, where
     * savedInstanceState is null too.
     */
    private var linkCodeSubmitted = false

    private val host: ValidateSmsActivity? get() = activity as? ValidateSmsActivity

    /**
     * Empty when no ValidateSmsActivity hosts the fragment.
     */
    private val flow: String get() = host?.getFlow().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinCodeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)
        // Given before any submit, including the link code submitted below.
        viewModel.updateUserAndHash(host?.getUserExtra(), host?.getHash())
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::renderViewState))
        viewModel.trackEvent(CodeValidationOpened(viewModel.trackingSource, host?.getSavedInput().orEmpty()))

        binding?.messageText?.text = host?.getSavedInput()
        // Confirm is enabled only while the field holds text; registered before the link code is
        // set so that text enables it too.
        binding?.pinField?.doAfterTextChanged { binding?.primaryButton?.isEnabled = !it.isNullOrEmpty() }
        binding?.primaryButton?.setOnClickListener { submitCode() }
        binding?.resendButton?.setOnClickListener {
            viewModel.trackEvent(CodeValidationResendClicked(viewModel.trackingSource, host?.getSavedInput().orEmpty(), null))
            viewModel.resendCodeFlow(host?.getSavedInput().orEmpty(), flow, false)
        }
        // Pops the back stack to the send screen, or closes the activity when this is its first
        // screen.
        binding?.cancelButton?.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        // A validation link carries the code: it is filled in and sent at once.
        host?.getReceivedCode()?.takeIf { savedInstanceState == null && !linkCodeSubmitted }?.let {
            // Marked before submitting so a second onViewCreated pass cannot resend it.
            linkCodeSubmitted = true
            binding?.pinField?.setText(it)
            submitCode()
        }
    }

    private fun submitCode() {
        // Empty once the view is gone.
        val code = binding?.pinField?.text?.toString().orEmpty()
        viewModel.trackEvent(CodeValidationConfirmClicked(viewModel.trackingSource, code))
        viewModel.handleSubmitFlow(host?.getSavedInput().orEmpty(), code, flow)
    }

    private fun renderViewState(viewState: ValidateSmsViewModel.UiState) {
        when (viewState) {
            is ValidateSmsViewModel.UiState.InvalidCodeMessage -> {
                binding?.counterText?.show()
                binding?.counterText?.text = viewState.message
            }
            is ValidateSmsViewModel.UiState.ErrorState -> {
                binding?.counterText?.show()
                binding?.counterText?.setText(viewState.errorId)
            }
            is ValidateSmsViewModel.UiState.ShowNoInternetConnectionDialog -> host?.showNoInternetConnectionDialog()
            is ValidateSmsViewModel.UiState.PhoneValidationRequired -> host?.validatePhone(viewState.user, viewState.hash)
            is ValidateSmsViewModel.UiState.SignUpRequired -> host?.openSignUp(viewState.user, viewState.hash)
            is ValidateSmsViewModel.UiState.FinishValidation, ValidateSmsViewModel.UiState.CallHomeScreen -> {
                // Both success states end the activity with RESULT_OK for its caller.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
