/*
 * Binds the registration form, whose CoordinatorLayout root holds an included header, a title
 * label, a country AutoCompleteTextView, a submit button, nine EditText inputs and ten
 * TextInputLayout wrappers. bind walks twenty-three ViewIds lookups in a fixed nested sequence,
 * turning the header include into its own binding first. It passes every found view by position to
 * the private constructor. The first lookup that returns null ends the walk and is reported by
 * resource name in a NullPointerException. The inflate overloads build the view from
 * LayoutIds.registrationForm and send it through bind, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class RegistrationFormBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which returns it as a CoordinatorLayout.
     */
    private final CoordinatorLayout root;
    public final IncludedRecyclerHeaderBinding includedLayout;
    /**
     * Filled from ViewIds.registrationNameLayout, separately from the nine numbered detail
     * layouts.
     */
    public final TextInputLayout inputLayoutAddressName;
    public final AutoCompleteTextView countryDropdown;
    public final Button submitButton;
    public final TextView titleLabel;
    public final EditText firstNameInput, lastNameInput;
    public final EditText addressInput, cityInput, inputAddressPostalCode;
    public final EditText phoneInput, noteInput, referenceInput, commentInput;
    /**
     * detailLayout1 to detailLayout9 are matched to registrationDetailLayout1 to 9 only by
     * position, in bind and in the constructor call. Renumbering either side must keep the two in
     * step.
     */
    public final TextInputLayout detailLayout1, detailLayout2, detailLayout3,
            detailLayout4, detailLayout5, detailLayout6,
            detailLayout7, detailLayout8, detailLayout9;
    /**
     * Twenty-four positional parameters, with the EditText and TextInputLayout ones in long
     * same-typed runs. The call in bind is the only caller and must list arguments in exactly this
     * order, since a swap among same-typed parameters compiles and leaves a field pointing at the
     * wrong view.
     */
    private RegistrationFormBinding(CoordinatorLayout root, IncludedRecyclerHeaderBinding includedLayout, TextInputLayout inputLayoutAddressName, AutoCompleteTextView countryDropdown, Button submitButton, TextView titleLabel,
                                    EditText firstNameInput, EditText lastNameInput, EditText addressInput, EditText cityInput, EditText inputAddressPostalCode,
                                    EditText phoneInput, EditText noteInput, EditText referenceInput, EditText commentInput, TextInputLayout detailLayout1,
                                    TextInputLayout detailLayout2, TextInputLayout detailLayout3, TextInputLayout detailLayout4, TextInputLayout detailLayout5, TextInputLayout detailLayout6,
                                    TextInputLayout detailLayout7, TextInputLayout detailLayout8, TextInputLayout detailLayout9)
    {
        this.root = root;
        this.includedLayout = includedLayout;
        this.inputLayoutAddressName = inputLayoutAddressName;
        this.countryDropdown = countryDropdown;
        this.submitButton = submitButton;
        this.titleLabel = titleLabel;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.inputAddressPostalCode = inputAddressPostalCode;
        this.phoneInput = phoneInput;
        this.noteInput = noteInput;
        this.referenceInput = referenceInput;
        this.commentInput = commentInput;
        this.detailLayout1 = detailLayout1;
        this.detailLayout2 = detailLayout2;
        this.detailLayout3 = detailLayout3;
        this.detailLayout4 = detailLayout4;
        this.detailLayout5 = detailLayout5;
        this.detailLayout6 = detailLayout6;
        this.detailLayout7 = detailLayout7;
        this.detailLayout8 = detailLayout8;
        this.detailLayout9 = detailLayout9;
    }
    /**
     * Each level of nesting handles one lookup, and id is set just before it, so when a lookup
     * returns null, control drops through all enclosing braces to the throw with id naming that
     * view. Example: if every view is present except the seventh detail layout, lookups one
     * through twenty succeed and id is ViewIds.registrationDetailLayout7 at the throw.
     * detailLayout8 and detailLayout9 are never checked, so a second missing view is reported only
     * after the first one is present.
     */
    public static RegistrationFormBinding bind(View view) {
        int id = ViewIds.includedLayout;
        // ViewIds.includedLayout is the constant the masked-input and rating forms also use. The
        // found include view, not the form root, is what IncludedRecyclerHeaderBinding.bind
        // receives.
        View includedView = ViewBindings.findChildViewById(view, id);
        if (includedView != null) {
            IncludedRecyclerHeaderBinding includedLayout = IncludedRecyclerHeaderBinding.bind(includedView);
            id = ViewIds.registrationNameLayout;
            TextInputLayout inputLayoutAddressName = ViewBindings.findChildViewById(view, id);
            if (inputLayoutAddressName != null) {
                id = ViewIds.registrationCountryDropdown;
                // The generic result is cast to AutoCompleteTextView at this assignment, so a
                // child of an unrelated class under that ID throws ClassCastException rather than
                // being treated as missing.
                AutoCompleteTextView countryDropdown = ViewBindings.findChildViewById(view, id);
                if (countryDropdown != null) {
                    id = ViewIds.registrationSubmitButton;
                    Button submitButton = ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        id = ViewIds.registrationTitleLabel;
                        TextView titleLabel = ViewBindings.findChildViewById(view, id);
                        if (titleLabel != null) {
                            id = ViewIds.registrationFirstNameInput;
                            EditText firstNameInput = ViewBindings.findChildViewById(view, id);
                            if (firstNameInput != null) {
                                id = ViewIds.registrationLastNameInput;
                                EditText lastNameInput = ViewBindings.findChildViewById(view, id);
                                if (lastNameInput != null) {
                                    id = ViewIds.registrationAddressInput;
                                    EditText addressInput = ViewBindings.findChildViewById(view, id);
                                    if (addressInput != null) {
                                        id = ViewIds.registrationCityInput;
                                        EditText cityInput = ViewBindings.findChildViewById(view, id);
                                        if (cityInput != null) {
                                            id = ViewIds.registrationZipInput;
                                            // Looked up by ViewIds.registrationZipInput and stored
                                            // in inputAddressPostalCode.
                                            EditText inputAddressPostalCode = ViewBindings.findChildViewById(view, id);
                                            if (inputAddressPostalCode != null) {
                                                id = ViewIds.registrationPhoneInput;
                                                EditText phoneInput = ViewBindings.findChildViewById(view, id);
                                                if (phoneInput != null) {
                                                    id = ViewIds.registrationNoteInput;
                                                    EditText noteInput = ViewBindings.findChildViewById(view, id);
                                                    if (noteInput != null) {
                                                        id = ViewIds.registrationReferenceInput;
                                                        EditText referenceInput = ViewBindings.findChildViewById(view, id);
                                                        if (referenceInput != null) {
                                                            id = ViewIds.registrationCommentInput;
                                                            EditText commentInput = ViewBindings.findChildViewById(view, id);
                                                            if (commentInput != null) {
                                                                id = ViewIds.registrationDetailLayout1;
                                                                TextInputLayout detailLayout1 = ViewBindings.findChildViewById(view, id);
                                                                if (detailLayout1 != null) {
                                                                    id = ViewIds.registrationDetailLayout2;
                                                                    TextInputLayout detailLayout2 = ViewBindings.findChildViewById(view, id);
                                                                    if (detailLayout2 != null) {
                                                                        id = ViewIds.registrationDetailLayout3;
                                                                        TextInputLayout detailLayout3 = ViewBindings.findChildViewById(view, id);
                                                                        if (detailLayout3 != null) {
                                                                            id = ViewIds.registrationDetailLayout4;
                                                                            TextInputLayout detailLayout4 = ViewBindings.findChildViewById(view, id);
                                                                            if (detailLayout4 != null) {
                                                                                id = ViewIds.registrationDetailLayout5;
                                                                                TextInputLayout detailLayout5 = ViewBindings.findChildViewById(view, id);
                                                                                if (detailLayout5 != null) {
                                                                                    id = ViewIds.registrationDetailLayout6;
                                                                                    TextInputLayout detailLayout6 = ViewBindings.findChildViewById(view, id);
                                                                                    if (detailLayout6 != null) {
                                                                                        id = ViewIds.registrationDetailLayout7;
                                                                                        TextInputLayout detailLayout7 = ViewBindings.findChildViewById(view, id);
                                                                                        if (detailLayout7 != null) {
                                                                                            id = ViewIds.registrationDetailLayout8;
                                                                                            TextInputLayout detailLayout8 = ViewBindings.findChildViewById(view, id);
                                                                                            if (detailLayout8 != null) {
                                                                                                id = ViewIds.registrationDetailLayout9;
                                                                                                TextInputLayout detailLayout9 = ViewBindings.findChildViewById(view, id);
                                                                                                if (detailLayout9 != null) {
                                                                                                    // Runs only when all twenty-three lookups succeed.
                                                                                                    // The (CoordinatorLayout) cast then throws
                                                                                                    // ClassCastException if the bound view is another
                                                                                                    // class.
                                                                                                    return new RegistrationFormBinding((CoordinatorLayout) view, includedLayout,
                                                                                                            inputLayoutAddressName, countryDropdown, submitButton, titleLabel,  firstNameInput,lastNameInput,addressInput, cityInput,
                                                                                                            inputAddressPostalCode, phoneInput, noteInput, referenceInput, commentInput,detailLayout1,
                                                                                                            detailLayout2,detailLayout3,detailLayout4,detailLayout5,detailLayout6,
                                                                                                            detailLayout7,detailLayout8,detailLayout9);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for failures: getResourceName converts id to a package:type/entry name
        // for the message, and itself throws Resources.NotFoundException if id is not a resource
        // ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Inflates without a parent and without attaching.
     */
    public static RegistrationFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static RegistrationFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the form root instead of parent, while a
        // non-null parent still supplies layout params. When attachToParent is true, the view is
        // added before bind runs, so a missing-view exception leaves it attached, and a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.registrationForm, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    /**
     * Covariant override of ViewBinding.getRoot, returning the root stored by the constructor.
     */
    @Override public CoordinatorLayout getRoot() { return root; }

}
