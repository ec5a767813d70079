/*
 * Collects an address in five text fields and, on submit, passes them with the launch origin to
 * the search presenter. Each text change re-checks whether submit is enabled. showAddress fills
 * the fields from an address, makes city and state non-focusable and disables each one that came
 * filled. Lifecycle calls are forwarded to the presenter, which is released in onDestroy. An OK
 * result from a child screen is passed to this screen's caller before it closes.
 */
package br.com.jalvirel.gastro.modules.addresses.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import app.legacy.StringIds
import app.ui.binding.FormFieldsBinding
import br.com.jalvirel.gastro.domain.model.Address

class SearchAddressActivity : SearchAddressInjectableActivity(), AddressSearchView, TextWatcher {

    /**
     * Set to null in onDestroy; every forwarded call is null-checked, so later calls are skipped.
     */
    private var presenter: AddressSearchPresenter?
    private lateinit var _binding: FormFieldsBinding
    lateinit var origin: String

    init {
        // Built in the initializer, before onCreate, so it exists when onCreate calls onLaunch.
        this.presenter = SearchPresenter(this)
    }

    override fun onDestroy() {
        presenter?.apply {
            onDestroy()
        }
        presenter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.apply {
            onResume()
        }
        updateSearchButton()
    }

    override fun onPause() {
        super.onPause()
        presenter?.apply {
            onPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.apply {
            onSaveInstanceState(outState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = FormFieldsBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        setupToolbar(_binding.appBar.toolbar)
        // One watcher serves all five fields; only onTextChanged does any work.
        _binding.confirmInput.addTextChangedListener(this)
        _binding.phoneInput.addTextChangedListener(this)
        _binding.emailInput.addTextChangedListener(this)
        _binding.nameInput.addTextChangedListener(this)
        _binding.passwordInput.addTextChangedListener(this)

        _binding.submitButton.setOnClickListener{
            onSearchClick(it)
        }

        // Falls back to Unknown when the launch intent has no origin extra.
        origin = intent.getStringExtra("origin") ?: "Unknown"

        presenter?.onLaunch(intent, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled child screen, leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // empty
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSearchButton()
    }

    override fun showAddress(address: Address) {
        _binding.apply {
            confirmInput.setText(address.street ?: "")
            phoneInput.setText(address.number ?: "")
            emailInput.setText(address.district ?: "")
            nameInput.setText(address.city ?: "")
            passwordInput.setText(address.state ?: "")
            // With city and state locked, the district field's keyboard action becomes done.
            emailInput.imeOptions = EditorInfo.IME_ACTION_DONE
            nameInput.isFocusable = false
            passwordInput.isFocusable = false
            // Each of city and state stays enabled only if the address left it blank; for example,
            // an address with a city disables the city field.
            nameInput.isEnabled = nameInput.text.isBlank()
            passwordInput.isEnabled = passwordInput.text.isBlank()
        }
        updateSearchButton()
    }

    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(StringIds.searchAddressTitle)
        }
    }

    private fun updateSearchButton() {
        // The fields hold street, number, district, city and state, in the order showAddress and
        // search use them. Submit is enabled only when street, district, city and state each have
        // at least two characters and are not blank, and number is not blank. For example, a
        // one-letter state keeps it disabled, a one-digit number is enough, and two spaces count
        // as blank.
        _binding.submitButton.isEnabled =
            _binding.confirmInput.text.length >= 2 && _binding.confirmInput.text.isNotBlank() &&
                    _binding.phoneInput.text.isNotBlank() &&
                    _binding.emailInput.text.length >= 2 && _binding.emailInput.text.isNotBlank() &&
                    _binding.nameInput.text.length >= 2 && _binding.nameInput.text.isNotBlank() &&
                    _binding.passwordInput.text.length >= 2 && _binding.passwordInput.text.isNotBlank()
    }

    private fun search(origin: String) {
        presenter?.apply {
            // Argument order matches searchAddresses: street, number, district, city, state,
            // origin.
            searchAddresses(
                _binding.confirmInput.text.toString(),
                _binding.phoneInput.text.toString(),
                _binding.emailInput.text.toString(),
                _binding.nameInput.text.toString(),
                _binding.passwordInput.text.toString(),
                origin
            )
        }
    }

    private fun onSearchClick(view: View){
        search(origin)
    }

}
