/*
 * Wraps an inflated form layout as a ViewBinding whose public final fields hold its child views:
 * an included header binding, a save button, plain and masked text inputs, and six TextInputLayout
 * wrappers. The inflate overloads inflate LayoutIds.maskedInputForm and pass the result to bind.
 * bind looks up all fourteen required children by their ViewIds constants and calls the private
 * constructor only when every one is found. Because the fields are final, a binding instance stays
 * tied to the one view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Fields are assigned once in the private constructor, so instances come only from bind or
 * inflate.
 */
public final class MaskedInputFormBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    private final LinearLayout root;
    public final IncludedRecyclerHeaderBinding includedLayout;
    public final Button saveButton;
    public final EditText nameInput, notesInput, codeInput;
    public final TextInputLayout nameLayout, emailLayout, addressLayout, cityLayout, stateLayout, countryLayout;
    public final MaskedEditText zipInput, phoneInput, ssnInput;
    /**
     * Parameter order differs from field order, for example phoneInput comes before zipInput and
     * nameInput before nameLayout. The call at the end of bind passes arguments by position, so
     * swapping two arguments of the same type would still compile but wire the wrong view to a
     * field.
     */
    private MaskedInputFormBinding(LinearLayout root,
                                   IncludedRecyclerHeaderBinding includedLayout,
                                   Button saveButton,
                                   MaskedEditText phoneInput,
                                   MaskedEditText zipInput,
                                   EditText nameInput,
                                   TextInputLayout nameLayout,
                                   TextInputLayout emailLayout,
                                   TextInputLayout addressLayout,
                                   TextInputLayout cityLayout,
                                   TextInputLayout stateLayout,
                                   TextInputLayout countryLayout,
                                   EditText notesInput,
                                   MaskedEditText ssnInput,
                                   EditText codeInput) {
        this.root = root;
        this.includedLayout = includedLayout;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.notesInput = notesInput;
        this.codeInput = codeInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.countryLayout = countryLayout;
        this.zipInput = zipInput;
        this.phoneInput = phoneInput;
        this.ssnInput = ssnInput;

    }
    /**
     * Checks each required child in a fixed sequence, with one nested if per lookup, and reuses
     * the single local id so that whichever lookup returns null leaves id holding that view's ID
     * for the error below. Example: if the header include and save button exist but the phone
     * input does not, id equals ViewIds.maskedPhoneInput when control falls out of the nest. Only
     * that first missing ID is reported, even if later views are also absent.
     */
    public static MaskedInputFormBinding bind(View view) {
        int id = ViewIds.includedLayout;
        // The header is resolved first, and its own binding is built from the found include view
        // rather than from view. ViewIds.includedLayout is the same constant that
        // RatingFormBinding and RegistrationFormBinding use for their headers.
        View includeView = ViewBindings.findChildViewById(view, id);
        if (includeView != null) {
            IncludedRecyclerHeaderBinding includedLayout = IncludedRecyclerHeaderBinding.bind(includeView);
            id = ViewIds.maskedSaveButton;
            // ViewBindings.findChildViewById searches below view, and its generic result is cast
            // to the declared local type at this assignment. A child of the wrong class therefore
            // fails with ClassCastException rather than being reported as missing.
            Button saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton != null) {
                id = ViewIds.maskedPhoneInput;
                MaskedEditText phoneInput = ViewBindings.findChildViewById(view, id);
                if (phoneInput != null) {
                    id = ViewIds.maskedZipInput;
                    MaskedEditText zipInput = ViewBindings.findChildViewById(view, id);
                    if (zipInput != null) {
                        id = ViewIds.maskedNameInput;
                        EditText nameInput = ViewBindings.findChildViewById(view, id);
                        if (nameInput != null) {
                            id = ViewIds.maskedNameLayout;
                            TextInputLayout nameLayout = ViewBindings.findChildViewById(view, id);
                            if (nameLayout != null) {
                                id = ViewIds.maskedEmailLayout;
                                TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
                                if (emailLayout != null) {
                                    id = ViewIds.maskedAddressLayout;
                                    TextInputLayout addressLayout = ViewBindings.findChildViewById(view, id);
                                    if (addressLayout != null) {
                                        id = ViewIds.maskedCityLayout;
                                        TextInputLayout cityLayout = ViewBindings.findChildViewById(view, id);
                                        if (cityLayout != null) {
                                            id = ViewIds.maskedStateLayout;
                                            TextInputLayout stateLayout = ViewBindings.findChildViewById(view, id);
                                            if (stateLayout != null) {
                                                id = ViewIds.maskedCountryLayout;
                                                TextInputLayout countryLayout = ViewBindings.findChildViewById(view, id);
                                                if (countryLayout != null) {
                                                    id = ViewIds.maskedNotesInput;
                                                    EditText notesInput = ViewBindings.findChildViewById(view, id);
                                                    if (notesInput != null) {
                                                        id = ViewIds.maskedSsnInput;
                                                        MaskedEditText ssnInput = ViewBindings.findChildViewById(view, id);
                                                        if (ssnInput != null) {
                                                            id = ViewIds.maskedCodeInput;
                                                            EditText codeInput = ViewBindings.findChildViewById(view, id);
                                                            if (codeInput != null) {
                                                                // The cast assumes the root of the bound tree is a
                                                                // LinearLayout. It runs only after all fourteen
                                                                // lookups succeed, so a wrong root type surfaces
                                                                // here as ClassCastException, not as the
                                                                // missing-view error.
                                                                return new MaskedInputFormBinding((LinearLayout) view,
                                                                        includedLayout,saveButton, phoneInput, zipInput,
                                                                nameInput, nameLayout, emailLayout, addressLayout,
                                                                        cityLayout, stateLayout, countryLayout, notesInput,
                                                                        ssnInput,codeInput);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into a
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the ID is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Inflates with no parent, so the layout is not attached and the inflater has no parent to
     * build layout params from.
     */
    public static MaskedInputFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static MaskedInputFormBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so inflate
        // returns the layout's own root rather than parent, which is what bind needs. A non-null
        // parent still supplies layout params, and passing attachToParent true with a null parent
        // throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.maskedInputForm, parent, false);
        // The view is added before bind runs, so if bind throws for a missing child, the view
        // stays attached to parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
    @Override public LinearLayout getRoot() { return root; }

}
