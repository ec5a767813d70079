/*
 * Drives the whole new-address flow and the register screen's save rule. The first test goes from
 * the address list through the search form, the server's suggestions and the register screen. It
 * checks that the address is posted and that the list grows by one. Each screen is started from
 * the Intent the screen before it launched. After saving, the results are handed back in reverse
 * order, which lets every screen's result handling run. The second test opens the register screen
 * directly with a prepared suggestion. It then switches the save button on and off one field at a
 * time.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import android.content.DialogInterface
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity
import br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RegisterAddressActivityTest {

    @Test
    fun newAddressIsSearchedPickedFromTheSuggestionsAndSaved() {
        AppRun.signIn()
        // The list is opened with the origin extra set to "profile".
        val addresses = AppRun.start<AddressesActivity>(Intent(AppRun.context, AddressesActivity::class.java).putExtra("origin", "profile"))
        val list = addresses.findViewById<RecyclerView>(R.id.addresses_list)!!
        // The signed-in user starts with two addresses from the server, so the later count of 3
        // can only come from the saved one.
        AppRun.awaitUntil("the user's addresses") { list.adapter?.itemCount == 2 }

        addresses.findViewById<Button>(R.id.addresses_new)!!.performClick()
        // awaitNextActivity yields the Intent the list launched, and startForResult runs it as a
        // child of the list; the pair is reused at 68 to return the result.
        val toSearch = AppRun.awaitNextActivity(addresses)
        val search = AppRun.startForResult<SearchAddressActivity>(addresses, toSearch)
        val searchButton = search.findViewById<Button>(R.id.formButton)!!
        // The view ids do not follow the field order: the fifth input takes the street, the second
        // the district, the first the city, the fourth the state and the third the number.
        search.type(R.id.fifthInput, "Oscar Freire")
        search.type(R.id.secondInput, "Jardim Paulista")
        search.type(R.id.firstInput, "São Paulo")
        search.type(R.id.fourthInput, "SP")
        assertFalse("no number yet", searchButton.isEnabled)
        search.type(R.id.thirdInput, "200")
        searchButton.performClick()

        val toSuggestions = AppRun.awaitNextActivity(search)
        val suggestions = AppRun.startForResult<SuggestionsActivity>(search, toSuggestions)
        val rows = suggestions.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waiting for a view holder at position 0, not just an item count, makes sure the row is
        // laid out before it is clicked.
        AppRun.awaitUntil("the server's suggestions") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val toRegister = AppRun.awaitNextActivity(suggestions)
        val register = AppRun.startForResult<RegisterAddressActivity>(suggestions, toRegister)
        // The register screen's registrationCommentInput is prefilled with the street of the
        // picked suggestion.
        assertEquals("Rua Oscar Freire", register.findViewById<EditText>(R.id.registrationCommentInput)!!.text.toString())
        register.chooseType("Trabalho")
        register.type(R.id.registrationNoteInput, "Perto do metrô")
        val save = register.findViewById<Button>(R.id.registrationSubmitButton)!!
        assertTrue(save.isEnabled)
        save.performClick()
        // The save is confirmed from the fake server's request log: a POST to users/me/addresses
        // whose body carries the street.
        AppRun.awaitUntil("the address posted") {
            AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("users/me/addresses") && it.body().contains("Rua Oscar Freire") }
        }
        // The screen goes idle first so the dialog shown after the save exists before its positive
        // button is clicked.
        AppRun.awaitIdle()
        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertTrue(register.isFinishing)
        // Results go back child to parent, from register to suggestions, then search, then the
        // list; each call takes the Intent that started the child.
        AppRun.returnResult(register, suggestions, toRegister)
        AppRun.returnResult(suggestions, search, toSuggestions)
        AppRun.returnResult(search, addresses, toSearch)
        AppRun.awaitUntil("the list with the new address") { list.adapter?.itemCount == 3 }
    }

    @Test
    fun saveStaysOffUntilEveryRequiredFieldIsFilled() {
        AppRun.signIn()
        // The suggestion arrives in the "ADDRESS" extra with the street, district, city, state and
        // coordinates already set.
        val suggestion = Address(lat = -23.56, lng = -46.67, street = "Rua Oscar Freire", district = "Jardim Paulista", city = "São Paulo", state = "SP")
        val register = AppRun.start<RegisterAddressActivity>(
            Intent(AppRun.context, RegisterAddressActivity::class.java).putExtra("ADDRESS", suggestion)
        )
        val save = register.findViewById<Button>(R.id.registrationSubmitButton)!!
        register.chooseType("Casa")
        register.type(R.id.registrationZipInput, "01426001")
        register.type(R.id.registrationNoteInput, "Portão azul")
        assertFalse("no number", save.isEnabled)
        // registrationPhoneInput takes the house number here. With the type, zip and note already
        // set, the number is the last field that keeps save off.
        register.type(R.id.registrationPhoneInput, "200")
        assertTrue(save.isEnabled)

        // The type "Outro" adds a required name, typed into registrationCityInput at 89.
        register.chooseType("Outro")
        assertFalse("another type needs its name", save.isEnabled)
        register.type(R.id.registrationCityInput, "Casa da mãe")
        assertTrue(save.isEnabled)
        register.type(R.id.registrationNoteInput, "")
        assertFalse("no reference", save.isEnabled)
        register.type(R.id.registrationNoteInput, "Portão azul")
        // Clearing registrationLastNameInput leaves save on, so that field is optional.
        register.type(R.id.registrationLastNameInput, "")
        assertTrue("the complement is optional", save.isEnabled)
    }

    /**
     * setText goes straight to the field without key events; the screen's text watchers still see
     * the change.
     */
    private fun android.app.Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Picks [label] from the type dropdown, as a tap on its item does: the text is set and the item listener told. */
    private fun android.app.Activity.chooseType(label: String) {
        val dropdown = findViewById<AutoCompleteTextView>(R.id.registrationCountryDropdown)!!
        // first() throws if no dropdown item equals label, so a misspelt type fails here.
        val position = (0 until dropdown.adapter.count).first { dropdown.adapter.getItem(it) == label }
        // Passing false as the filter flag sets the text without filtering the dropdown or opening
        // its popup.
        dropdown.setText(label, false)
        // setText alone does not fire the item listener, so it is called by hand with a null
        // parent and the position as both position and id.
        dropdown.onItemClickListener.onItemClick(null, dropdown, position, position.toLong())
    }
}
