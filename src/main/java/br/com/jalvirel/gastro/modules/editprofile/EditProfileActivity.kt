/*
 * Shows a profile edit form, fills it from the user that EditProfileViewModel loads, and sends a
 * User built from the form back to the view model when save is tapped. Control runs from onCreate,
 * which sets up masks and listeners, starts observing the view model's state and requests the
 * first load, to renderViewState, which binds a Loaded user, shows ValidationError messages or
 * leaves on Completed. E-mail and phone are not edited inline: a confirmation dialog opens an
 * AuthNavigator flow, whose results come back through onActivityResult. The formLoaded and
 * resumedOnce flags work together so that reloads on resume refresh only those two fields and keep
 * other unsaved edits.
 */
package br.com.jalvirel.gastro.modules.editprofile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.account.TokenProvider
import br.com.jalvirel.gastro.R
import app.auth.support.AuthNavigator
import app.error.events.ErrorEventListener
import app.ui.binding.AddressFormBinding
import app.util.formatDate
import app.util.parseDate
import br.com.jalvirel.gastro.domain.exception.FieldInvalidException
import br.com.jalvirel.gastro.domain.model.User
import common.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import com.vicmikhailau.maskededittext.MaskedFormatter
import com.vicmikhailau.maskededittext.MaskedWatcher
import ui.dialog.DialogHelper
import javax.inject.Inject

@AndroidEntryPoint
class EditProfileActivity : EditProfileBaseActivity() {

    /**
     * Assigned in onCreate before any other use; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: AddressFormBinding

    @Inject
    lateinit var tokenProvider: TokenProvider

    @Inject
    lateinit var errorEventListener: ErrorEventListener

    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: EditProfileViewModel by viewModels()

    /**
     * Set by the first full bindUser; from then on every Loaded state takes the short path that
     * updates only phone and e-mail.
     */
    private var formLoaded = false
    /**
     * Lets onResume skip the reload on the first resume, because onCreate has already requested
     * the initial load.
     */
    private var resumedOnce = false

    /**
     * Each # is one digit slot. The same formatter instances drive the typing watchers and also
     * add or strip formatting in bindUser and buildUserFromForm, so the three must keep matching
     * patterns.
     */
    private val birthdayMask = MaskedFormatter("##/##/####")
    private val cpfMask = MaskedFormatter("###.###.###-##")
    private val phoneMask = MaskedFormatter("(##) #####-####")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The base activity receives the view model before the state observer is attached and the
        // first load is requested.
        setViewModel(viewModel)
        setupViews()
        observeViewState()
        // Together with the resumedOnce check, this is the only load for a fresh activity.
        viewModel.loadUser()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the e-mail and phone edit flows started from the dialogs can
        // finish. The later onResume reload then shows the new values.
        AuthNavigator.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The listener is held as a field and attached in setupViews. The tapped view is passed along,
     * but the dialog only needs the activity.
     */
    private val emailClickListener = View.OnClickListener { view ->
        showEmailDialog(view)
    }

    private val phoneClickListener = View.OnClickListener { view ->
        showPhoneDialog(view)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbarContainer.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        supportActionBar?.setTitle(R.string.text_edit_user)

        // The watcher reformats the text on each change, so typing 05031990 shows as 05/03/1990.
        binding.editProfileBirthday.addTextChangedListener(
            MaskedWatcher(birthdayMask, binding.editProfileBirthday)
        )

        binding.editProfileCpf.addTextChangedListener(
            MaskedWatcher(cpfMask, binding.editProfileCpf)
        )

        binding.editProfilePhone.addTextChangedListener(
            MaskedWatcher(phoneMask, binding.editProfilePhone)
        )

        binding.saveButton.setOnClickListener { onSaveClicked(it) }
        binding.emailInput.setOnClickListener(emailClickListener)
        // The phone field has both a mask watcher and a click listener; a tap opens the
        // confirmation dialog.
        binding.editProfilePhone.setOnClickListener(phoneClickListener)
    }

    private fun onSaveClicked(view: View) {
        // This is tracked on every tap, before validation, so failed saves are counted too.
        viewModel.tracker.trackNamedEvent("edit_profile_save_clicked")

        val user = buildUserFromForm()
        viewModel.editUser(user)
    }

    /**
     * CPF and phone text is passed through its mask again and reduced to digits, e.g.
     * "123.456.789-09" becomes "12345678909". If formatString gives null, an empty string is sent.
     * Constructor positions passed as null are not taken from this form.
     */
    private fun buildUserFromForm(): User {
        val firstName = binding.firstNameInput.text.toString()
        val lastName = binding.lastNameInput.text.toString()
        val cpf = cpfMask.formatString(binding.editProfileCpf.text.toString())?.unMaskedString.orEmpty()
        val phone = phoneMask.formatString(binding.editProfilePhone.text.toString())?.unMaskedString.orEmpty()
        val birthday = binding.editProfileBirthday.text.toString().parseDate()
        val email = binding.emailInput.text.toString()

        return User(
            null,
            null,
            email,
            firstName,
            lastName,
            cpf,
            phone,
            null,
            birthday,
            null
        )
    }

    private fun bindUser(user: User) {
        // After the first load only the e-mail and phone, changed through the auth flow, are
        // refreshed, so unsaved edits in the other fields are kept.
        if (formLoaded) {
            // A null phone clears the field instead of leaving stale text.
            binding.editProfilePhone.setText(user.phone?.let { phoneMask.formatString(it) } ?: "")
            binding.emailInput.setText(user.email)
            return
        }
        formLoaded = true
        binding.firstNameInput.setText(user.firstName)
        binding.lastNameInput.setText(user.lastName)
        // The dd/MM/yyyy pattern matches the ##/##/#### mask, so the text reads back the way the
        // user would type it. A null birthday sets null text.
        binding.editProfileBirthday.setText(user.birthday?.let { it.formatDate("dd/MM/yyyy") })
        binding.editProfileCpf.setText(user.cpf?.let { cpfMask.formatString(it) } ?: "")
        binding.editProfilePhone.setText(user.phone?.let { phoneMask.formatString(it) } ?: "")
        binding.emailInput.setText(user.email)
    }

    /**
     * The clears are posted rather than run directly. Every view posts to the same UI-thread
     * queue, so these clears run before the error setters that showFieldErrors posts next, and new
     * messages are not wiped.
     */
    private fun postClearErrors() {
        binding.firstNameInput.post { clearNameError() }
        binding.editProfileCpf.post { clearCpfError() }
        binding.editProfilePhone.post { clearPhoneError() }
        binding.editProfileBirthday.post { clearBirthdayError() }
        binding.emailInput.post { clearEmailError() }
        binding.lastNameInput.post { clearLastNameError() }
    }

    private fun clearNameError() {
        binding.nameLayout.error = null
    }

    private fun clearCpfError() {
        binding.cpfLayout.error = null
    }

    private fun clearPhoneError() {
        binding.phoneLayout.error = null
    }

    private fun clearBirthdayError() {
        binding.birthdayLayout.error = null
    }

    private fun clearEmailError() {
        binding.emailLayout.error = null
    }

    private fun clearLastNameError() {
        binding.lastNameLayout.error = null
    }

    private fun observeViewState() {
        viewModel.state.observe(this) { onViewStateChanged(it) }
    }

    private fun onViewStateChanged(viewState: EditProfileViewModel.UiState) {
        renderViewState(viewState)
    }

    /**
     * Any other UiState leaves the screen unchanged here.
     */
    private fun renderViewState(viewState: EditProfileViewModel.UiState) {
        when (viewState) {
            is EditProfileViewModel.UiState.Loaded -> {
                bindUser(viewState.user)
            }

            is EditProfileViewModel.UiState.ValidationError -> {
                showFieldErrors(viewState.fieldErrors)
            }

            is EditProfileViewModel.UiState.Completed -> {
                // Completed leaves the screen without the exit confirmation.
                goBack()
            }

            else -> Unit
        }
    }

    /**
     * Earlier messages are cleared first, so a field that is now valid loses its error. Unknown
     * field codes are skipped. If one code appears twice, the later message wins because the
     * setters run in posted order.
     */
    private fun showFieldErrors(fieldErrors: Array<FieldInvalidException>) {
        postClearErrors()

        // Field codes: 0 first name, 1 last name, 2 birthday, 3 CPF, 4 phone, 5 e-mail
        fieldErrors.forEach { exception ->
            when (exception.field) {
                0 -> showNameError(exception.messageIdRes)
                1 -> showLastNameError(exception.messageIdRes)
                2 -> showBirthdayError(exception.messageIdRes)
                3 -> showCpfError(exception.messageIdRes)
                4 -> showPhoneError(exception.messageIdRes)
                5 -> showEmailError(exception.messageIdRes)
                else -> Unit
            }
        }
    }

    /**
     * Like the other show methods, this posts its setter so it runs after the clears queued by
     * postClearErrors.
     */
    private fun showNameError(messageRes: Int) {
        binding.firstNameInput.post { setNameErrorOnView(messageRes) }
    }

    /**
     * getString resolves the resource id carried by the FieldInvalidException.
     */
    private fun setNameErrorOnView(messageRes: Int) {
        binding.nameLayout.error = getString(messageRes)
    }

    private fun showLastNameError(messageRes: Int) {
        binding.lastNameInput.post { setLastNameErrorOnView(messageRes) }
    }

    private fun setLastNameErrorOnView(messageRes: Int) {
        binding.lastNameLayout.error = getString(messageRes)
    }

    private fun showCpfError(messageRes: Int) {
        binding.editProfileCpf.post { setCpfErrorOnView(messageRes) }
    }

    private fun setCpfErrorOnView(messageRes: Int) {
        binding.cpfLayout.error = getString(messageRes)
    }

    private fun showPhoneError(messageRes: Int) {
        binding.editProfilePhone.post { setPhoneErrorOnView(messageRes) }
    }

    private fun setPhoneErrorOnView(messageRes: Int) {
        binding.phoneLayout.error = getString(messageRes)
    }

    private fun showBirthdayError(messageRes: Int) {
        binding.editProfileBirthday.post { setBirthdayErrorOnView(messageRes) }
    }

    private fun setBirthdayErrorOnView(messageRes: Int) {
        binding.birthdayLayout.error = getString(messageRes)
    }

    private fun showEmailError(messageRes: Int) {
        binding.emailInput.post { setEmailErrorOnView(messageRes) }
    }

    private fun setEmailErrorOnView(messageRes: Int) {
        binding.emailLayout.error = getString(messageRes)
    }

    /**
     * Only the positive button opens the edit-email flow; cancelling leaves the form untouched.
     */
    private fun showEmailDialog(view: View) {
        DialogHelper.showResourceDialog(
            context = this,
            titleRes = R.string.edit_email_title,
            bodyRes = R.string.edit_email_message,
            okTextRes = R.string.edit_contact_confirm,
            cancelTextRes = R.string.edit_contact_cancel,
            { response ->
                if (response == DialogInterface.BUTTON_POSITIVE) {
                    AuthNavigator.openEditEmail(this)
                }
            }
        )
    }

    /**
     * Works like showEmailDialog but for the phone field: only the positive button opens the
     * edit-phone flow.
     */
    private fun showPhoneDialog(view: View) {
        DialogHelper.showResourceDialog(
            context = this,
            titleRes = R.string.edit_phone_title,
            bodyRes = R.string.edit_phone_message,
            okTextRes = R.string.edit_contact_confirm,
            cancelTextRes = R.string.edit_contact_cancel,
            { response ->
                if (response == DialogInterface.BUTTON_POSITIVE) {
                    AuthNavigator.openEditPhone(this)
                }
            }
        )
    }

    /**
     * The toolbar up arrow asks for confirmation instead of leaving at once. Other menu items fall
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showExitDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showExitDialog() {
        DialogHelper.showResourceDialog(
            this,
            R.string.exit_confirm_title,
            R.string.exit_confirm_message,
            R.string.exit_confirm_button,
            R.string.exit_confirm_negative,
            { which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Confirming leaves without saving, so unsaved form edits are dropped.
                    goBack()
                }
            }
        )
    }

    private fun goBack() {
        // This is the same path as the system back action; both Completed and the exit dialog use
        // it.
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The first load comes from onCreate. Each later resume reloads; once the form is filled,
        // bindUser only refreshes the e-mail and phone, keeping unsaved edits in the other fields.
        if (resumedOnce) {
            // Picks up e-mail or phone changes made in the auth flow while this screen was paused.
            viewModel.loadUser()
        }
        resumedOnce = true
    }
}
