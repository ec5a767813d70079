/*
 * Runs the address form screen: it fills the type dropdown and text fields, keeps the submit
 * button enabled only while the required fields are filled, and passes the entries to a
 * RegisterAddressPresenter as positional strings. Every text field reports edits back to this
 * activity through TextWatcher, so each change re-runs the validity check. Lifecycle calls are
 * forwarded to the presenter, which is created in onCreate and dropped in onDestroy. showAddress
 * pre-fills the form, locks some fields, and sets the title for a new or existing address.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import addresstypes.DMAddressTypes
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import app.constants.PostalCodeMask
import app.legacy.ArrayIds
import app.legacy.DrawableIds
import app.legacy.LayoutIds
import app.legacy.StringIds
import app.ui.binding.RegistrationFormBinding
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import customviews.AddressInputFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.vicmikhailau.maskededittext.MaskedWatcher
import app.analytics.HomeAnalytics
import app.account.TokenProvider

@AndroidEntryPoint
class RegisterAddressActivity : RegisterAddressInjectableActivity(), RegisterAddressView,
    TextWatcher {

    private lateinit var _binding: RegistrationFormBinding
    /**
     * Null after onDestroy, so every call uses a safe call and does nothing once the screen is
     * gone.
     */
    private var presenter: RegisterAddressPresenterApi? = null

    @Inject lateinit var analytics: TokenProvider
    @Inject lateinit var remoteEvent: HomeAnalytics
    /**
     * Only the "other" type shows the custom name field (cityInput). Any other type empties
     * cityInput and drops its focus, so a stale custom name is never submitted.
     */
    private fun onAddressTypeSelected(position: Int) {
        val type = _binding.countryDropdown.adapter.getItem(position)
        _binding.inputLayoutAddressName.visibility = if (type.toString() == DMAddressType.other.label) {
            View.VISIBLE
        } else View.GONE
        if (_binding.inputLayoutAddressName.visibility == View.VISIBLE) {
            if (!_binding.cityInput.hasFocus()) _binding.cityInput.requestFocus()
        } else {
            _binding.cityInput.text = null
            if (_binding.cityInput.hasFocus()) _binding.cityInput.clearFocus()
        }
        updateSubmitButton()
    }

    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar ?: return
        supportActionBar.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViews() {
        // Dropdown entries come from a string array, and their order must match the 0/1/2 indexes
        // used in showAddress.
        val adapter = ArrayAdapter(
            this,
            LayoutIds.drop_down_menu,
            resources.getStringArray(ArrayIds.ADDRESS_TYPES)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        _binding.countryDropdown.setAdapter(adapter)
        _binding.countryDropdown.setOnItemClickListener { _, _, position, _ -> onAddressTypeSelected(position) }

        // The activity itself is the TextWatcher, so an edit in any of these fields recomputes
        // whether submit is allowed.
        _binding.cityInput.addTextChangedListener(this)
        _binding.cityInput.filters = arrayOf(AddressInputFilter)

        _binding.commentInput.addTextChangedListener(this)
        _binding.commentInput.filters = arrayOf(AddressInputFilter)

        _binding.phoneInput.addTextChangedListener(this)
        _binding.phoneInput.filters = arrayOf(AddressInputFilter)

        _binding.inputAddressPostalCode.addTextChangedListener(this)
        // The postal code gets a mask watcher instead of AddressInputFilter, so it has two text
        // watchers.
        _binding.inputAddressPostalCode.addTextChangedListener(
            MaskedWatcher(PostalCodeMask.postalCodeMask, _binding.inputAddressPostalCode)
        )
        _binding.referenceInput.addTextChangedListener(this)
        _binding.referenceInput.filters = arrayOf(AddressInputFilter)
        _binding.noteInput.addTextChangedListener(this)
        _binding.noteInput.filters = arrayOf(AddressInputFilter)
        _binding.addressInput.addTextChangedListener(this)
        _binding.addressInput.filters = arrayOf(AddressInputFilter)
        _binding.firstNameInput.addTextChangedListener(this)
        _binding.firstNameInput.filters = arrayOf(AddressInputFilter)
        _binding.lastNameInput.addTextChangedListener(this)
        _binding.lastNameInput.filters = arrayOf(AddressInputFilter)
        _binding.submitButton.setOnClickListener { onSubmitClicked() }
    }

    private fun onSubmitClicked() {
        // Maps the visible dropdown text back to a type. The name sent is the typed custom name
        // for "other", otherwise the type's own label.
        val type = DMAddressTypes.fromLabel(_binding.countryDropdown.text.toString())

        val name = when (type) {
            DMAddressType.other -> _binding.cityInput.text.toString()
            else -> type.label
        }
        // Arguments are positional strings and must keep the presenter's order. commentInput holds
        // the street, phoneInput the number, addressInput the district, firstNameInput the city,
        // referenceInput the state, noteInput the reference and lastNameInput the complement.
        presenter?.submitAddress(
            origin,
            name,
            type.key,
            _binding.commentInput.text.toString(), //endereço
            _binding.phoneInput.text.toString(), //número
            _binding.inputAddressPostalCode.text.toString(), //código postal
            _binding.lastNameInput.text.toString(),
            _binding.noteInput.text.toString(),
            _binding.addressInput.text.toString(),
            _binding.firstNameInput.text.toString(),
            _binding.referenceInput.text.toString()
        )
    }

    /**
     * cityInput is required only when the type is "other". lastNameInput (complement) is never
     * checked, so it may stay empty.
     */
    private fun isFormValid(): Boolean {
        if (_binding.countryDropdown.text.isNullOrBlank()) return false
        if (_binding.countryDropdown.text.toString() == DMAddressType.other.label) {
            if (_binding.cityInput.text.isNullOrBlank()) return false
        }
        if(_binding.commentInput.text.isNullOrBlank()) return false
        if(_binding.phoneInput.text.isNullOrBlank()) return false
        if(_binding.noteInput.text.isNullOrBlank()) return false
        if(_binding.addressInput.text.isNullOrBlank()) return false
        if(_binding.firstNameInput.text.isNullOrBlank()) return false
        if(_binding.referenceInput.text.isNullOrBlank()) return false
        if(_binding.inputAddressPostalCode.text.isNullOrBlank()) return false
        return true
    }

    private fun updateSubmitButton() {
        _binding.submitButton.isEnabled = isFormValid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RegistrationFormBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        // The presenter is created before the views are set up, but onLaunch runs last, after the
        // adapter and watchers exist.
        presenter = RegisterAddressPresenter(this, remoteEvent)
        // origin is lateinit, so it must be set here, before any submit can read it; a missing
        // extra becomes "Unknown".
        origin = intent.getStringExtra("origin")?:"Unknown"

        val toolbar = _binding.includedLayout.toolbar
        setupToolbar(toolbar)
        setupViews()
        // showAddress reads the dropdown adapter, so it must not run before setupViews.
        presenter?.onLaunch(intent, savedInstanceState)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        presenter = null
        super.onDestroy()
    }

    override fun onPause() {
        super<RegisterAddressInjectableActivity>.onPause()
        presenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Re-evaluates the button because fields may have been restored or changed while paused.
        updateSubmitButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSubmitButton()
    }
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    lateinit var origin: String
    override fun showAddress(address: Address) {
        if(address.id!=null){
            // A non-null id means an existing address: the screen shows the edit title and a close
            // icon instead of the new-address title.
            supportActionBar?.setTitle(StringIds.title_edit_address)
            supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_close_white_24)
        }else{
            supportActionBar?.setTitle(StringIds.title_new_address)
        }

        if(!address.name.isNullOrBlank()){
            // Position of the type in the dropdown: home, work, anything else
            val indexType = when(address.typeLabel){
                DMAddressType.home.code -> 0
                DMAddressType.work.code -> 1
                else->2
            }
            // Passing false keeps the dropdown from filtering on the new text. Setting the text
            // this way does not fire the item click listener, so onAddressTypeSelected is called
            // by hand.
            _binding.countryDropdown.setText(_binding.countryDropdown.adapter.getItem(indexType).toString(), false)
            // The name is set before onAddressTypeSelected runs, so it survives only for "other".
            // For example, a typeLabel equal to home's code gives index 0, and the name is cleared
            // again.
            _binding.cityInput.setText(address.name)
            onAddressTypeSelected(indexType)
        }

        if(!address.street.isNullOrBlank()){
            _binding.commentInput.setText(address.street)
            // Street, number, district, city and state are locked once pre-filled. Postal code,
            // complement and reference stay editable.
            _binding.commentInput.isEnabled = false
        }

        if(!address.number.isNullOrBlank()){
            _binding.phoneInput.setText(address.number)
            _binding.phoneInput.isEnabled = false
        }

        if(!address.postalCode.isNullOrBlank()){
            _binding.inputAddressPostalCode.setText(address.postalCode)
        }

        if(!address.complement.isNullOrBlank()){
            _binding.lastNameInput.setText(address.complement)
        }

        if(!address.reference.isNullOrBlank()){
            _binding.noteInput.setText(address.reference)
        }

        if(!address.district.isNullOrBlank()){
            _binding.addressInput.setText(address.district)
            _binding.addressInput.isEnabled = false
        }

        if(!address.city.isNullOrBlank()){
            _binding.firstNameInput.setText(address.city)
            _binding.firstNameInput.isEnabled = false
        }

        if(!address.state.isNullOrBlank()){
            _binding.referenceInput.setText(address.state)
            _binding.referenceInput.isEnabled = false
        }
        // setText already triggers the watchers, but this also covers the case where nothing was
        // filled in.
        updateSubmitButton()
    }
}
