/*
 * Registration screen that shows a sign-up form, fills it from a user passed in the launching
 * intent, sends the edited form to RegisterViewModel and reacts to the UiEvents the view model
 * emits. onCreate inflates the binding, hands the view model to the parent activity, starts
 * observing state and wires the toolbar and save button. onResume reads the intent extras and
 * calls viewModel.setup when both a hash and a user are present. The events it gets back prefill
 * and lock fields, show or clear field errors, enable the save button, or navigate to checkout or
 * to CoreActivity.
 */
package br.com.jalvirel.gastro.modules.register

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.legacy.StringIds
import app.ui.binding.MaskedInputFormBinding
import app.checkout.CheckoutLauncher
import app.util.formatDate
import app.util.parseDate
import app.util.stripPunctuation
import app.util.yearsSince
import br.com.jalvirel.gastro.domain.model.User
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.core.CoreActivity
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import ui.dialog.DialogHelper
import javax.inject.Inject

/**
 * Hilt injects checkoutLauncher during super.onCreate, so it can be used from onCreate onward.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    companion object

    @Inject
    lateinit var checkoutLauncher: CheckoutLauncher

    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Assigned in onCreate, so any method that touches the binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MaskedInputFormBinding

    private fun navigateToMain() {
        val activity = RegisterActivity@this
        // NEW_TASK with CLEAR_TASK starts checkout as the root of a fresh task, so Back cannot
        // return to this form.
        val intent = checkoutLauncher.createCheckoutIntent(activity, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.action = Intent.ACTION_MAIN
        startActivity(intent)
    }

    private fun redirectToCore() {
        // NoRedirect only closes this screen and returns to whatever is beneath it; any other mode
        // replaces the whole task with CoreActivity.
        if (readRedirectMode() == RedirectMode.NoRedirect) {
            this@RegisterActivity.finish()
            return
        }
        val intent = Intent(this@RegisterActivity, CoreActivity::class.java).also {
            it.action = Intent.ACTION_MAIN
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    private fun clearFieldErrors() {
        // Each clear is posted to the field's message queue, as showInputError posts its sets, so
        // clears and sets run in the order they were queued; the field-to-layout pairs match error
        // codes 1 to 5.
        binding.notesInput.post { binding.cityLayout.error = null }
        binding.codeInput.post { binding.countryLayout.error = null }
        binding.phoneInput.post { binding.nameLayout.error = null }
        binding.zipInput.post { binding.emailLayout.error = null }
        binding.nameInput.post { binding.addressLayout.error = null }
    }

    private fun bindUser(user: User) {
        // Each non-empty value is filled in and disabled so the user cannot change it; phone fills
        // ssnInput but leaves it editable.
        if (!user.firstName.isNullOrEmpty()) {
            binding.notesInput.setText(user.firstName)
            binding.notesInput.isEnabled = false
        }

        if (!user.lastName.isNullOrEmpty()) {
            binding.codeInput.setText(user.lastName)
            binding.codeInput.isEnabled = false
        }

        if (!user.phone.isNullOrEmpty())
            binding.ssnInput.setText(user.phone)

        user.birthday?.let {
            // Only a plausible birthday is filled in and locked
            val age = it.yearsSince()
            // For example, a computed age of 9 or 90 leaves the field empty and editable.
            if (age in 10..89) {
                binding.phoneInput.setText(it.formatDate("dd/MM/yyyy"))
                binding.phoneInput.isEnabled = false
            }
        }

        // A null or blank cpf leaves zipInput empty and editable.
        user.cpf?.let {
            if (it.isNotBlank()) {
                binding.zipInput.setText(it)
                binding.zipInput.isEnabled = false
            }
        }

        if (!user.email.isNullOrEmpty()) {
            binding.nameInput.setText(user.email)
            binding.nameInput.isEnabled = false
        }
    }

    private fun readRedirectMode(): RedirectMode {
        val extras = this@RegisterActivity.intent.extras
        val mode = extras?.getString("redirect-mode") ?: "Default"
        // valueOf throws IllegalArgumentException if the extra matches no RedirectMode constant;
        // without the extra the name Default is looked up.
        return RedirectMode.valueOf(mode)
    }

    private val submitClickListener = View.OnClickListener {
        // The form is read when the button is clicked, so disabled prefilled fields are sent with
        // their bound values.
        viewModel.signUpUser(collectFormUser())
    }

    /**
     * zipInput text has punctuation stripped and phoneInput text is parsed as a date before being
     * passed; the null positions carry no form data.
     */
    private fun collectFormUser(): User {
        return User(
            null,
            null,
            binding.nameInput.text.toString(),
            binding.notesInput.text.toString(),
            binding.codeInput.text.toString(),
            binding.zipInput.text.toString().stripPunctuation(),
            null,
            null,
            binding.phoneInput.text.toString().parseDate(),
            null
        )
    }

    private fun setObserverViewState(viewModel: RegisterViewModel) {
        // Observation uses this activity as lifecycle owner, so events reach handleViewState only
        // while the activity is active.
        viewModel.getState().observe(this) { handleViewState(it) }
    }

    private fun setSubmitEnabled(enable: Boolean) {
        binding.saveButton.isEnabled = enable
    }

    private fun handleSignInIntent() {
        val intent = this@RegisterActivity.intent

        // Called from every onResume, so setup can run again each time the screen returns; without
        // both the hash and user extras nothing happens.
        val hash = intent.getStringExtra("param_hash")
        @Suppress("DEPRECATION")
        val user = intent.getParcelableExtra<User>("param_user")
        // A missing sign-in method is passed on as "Unknown".
        val signInMethod = intent.getStringExtra("signin_method") ?: "Unknown"

        if (hash != null && user != null)
            viewModel.setup(hash, user, signInMethod)
    }

    private fun setupViews() {
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(StringIds.registerTitle)
        }
        binding.saveButton.setOnClickListener(submitClickListener)
    }

    // Error codes 1 to 5 point to the form field and its layout
    private fun showInputError(inputErrorCode: Int, errorMessage: Int) {
        val editText: View? = when (inputErrorCode) {
            1 -> binding.notesInput
            2 -> binding.codeInput
            3 -> binding.phoneInput
            4 -> binding.zipInput
            5 -> binding.nameInput
            else -> null
        }

        val textInputLayout: TextInputLayout? = when (inputErrorCode) {
            1 -> binding.cityLayout
            2 -> binding.countryLayout
            3 -> binding.nameLayout
            4 -> binding.emailLayout
            5 -> binding.addressLayout
            else -> null
        }

        // The error is tracked even for codes outside 1 to 5, which show nothing on screen.
        viewModel.trackError(getString(errorMessage))
        // The error is posted to the field's queue, so it is set after any clear posted earlier.
        editText?.post {
            textInputLayout?.error = getString(errorMessage)
        }
    }

    private fun handleViewState(viewState: RegisterViewModel.UiEvent) {
        when (viewState) {
            is RegisterViewModel.UiEvent.InputErrorMessage -> {
                showInputError(viewState.inputError, viewState.message)
            }
            is RegisterViewModel.UiEvent.ShowMessage -> {
                DialogHelper.showMessage(this, getString(viewState.message))
            }
            is RegisterViewModel.UiEvent.CleanUpInputErrors -> {
                clearFieldErrors()
            }
            is RegisterViewModel.UiEvent.FlagChanged -> {
                setSubmitEnabled(viewState.enabled)
            }
            is RegisterViewModel.UiEvent.UserLoaded -> {
                bindUser(viewState.user)
            }
            is RegisterViewModel.UiEvent.NavigateToHome -> {
                redirectToCore()
            }
            is RegisterViewModel.UiEvent.ShowState -> {
                // ShowState only toggles addressLayout; GONE also removes its space from the
                // layout.
                binding.addressLayout.visibility = if (viewState.show) View.VISIBLE else View.GONE
            }
            is RegisterViewModel.UiEvent.NavigateToCheckout ->{
                navigateToMain()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, the observer and setupViews use it.
        binding = MaskedInputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.setViewModel(viewModel)
        setObserverViewState(viewModel)
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow finishes this activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        handleSignInIntent()
    }

}
