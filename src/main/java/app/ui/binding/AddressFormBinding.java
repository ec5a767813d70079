/*
 * Holds typed references to the views of the address form so callers avoid repeated id lookups.
 * Either inflate method creates the layout from LayoutIds.addressForm and hands the new root to
 * bind. bind looks up fourteen required children in a fixed order and builds the instance only
 * when every lookup succeeds. The first lookup that returns null stops the chain and raises a
 * NullPointerException naming that id. The footer child is wrapped in its own FooterBinding, and
 * all references are final, so a binding reflects one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class AddressFormBinding implements ViewBinding {
    /**
     * The inflated layout's root. bind casts the given view to ConstraintLayout only at
     * construction, so a root of another type fails with ClassCastException after all child
     * lookups pass.
     */
    private final ConstraintLayout rootView;

    public final Button saveButton;

    public final EditText firstNameInput;

    public final EditText lastNameInput;

    public final EditText emailInput;

    /**
     * Field names and lookup ids differ here: nameLayout comes from ViewIds.addressStreet, and the
     * next five layouts come from addressNumber, addressComplement, addressNeighborhood,
     * addressCity and addressZip in that order. Check bind before relying on a field's name.
     */
    public final TextInputLayout nameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout cpfLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout birthdayLayout;

    /**
     * Likewise, editProfileCpf, editProfilePhone and editProfileBirthday are the views found under
     * addressStreetInput, addressNumberInput and addressComplementInput.
     */
    public final EditText editProfileCpf;

    public final EditText editProfilePhone;

    public final EditText editProfileBirthday;

    /**
     * Not a raw view: this is the FooterBinding that bind builds from the view found under
     * ViewIds.addressFooter.
     */
    public final FooterBinding toolbarContainer;

    /**
     * Private, so instances come only from bind, which has already found every argument before
     * calling this.
     */
    private AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
            @NonNull EditText firstNameInput, @NonNull EditText lastNameInput,
            @NonNull EditText emailInput, @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout cpfLayout, @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputLayout birthdayLayout, @NonNull EditText editProfileCpf,
            @NonNull EditText editProfilePhone, @NonNull EditText editProfileBirthday,
            @NonNull FooterBinding toolbarContainer) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.cpfLayout = cpfLayout;
        this.phoneLayout = phoneLayout;
        this.birthdayLayout = birthdayLayout;
        this.editProfileCpf = editProfileCpf;
        this.editProfilePhone = editProfilePhone;
        this.editProfileBirthday = editProfileBirthday;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached layout. With no parent, the inflater builds no container layout
     * params and nothing is attached.
     */
    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; the parent, when given, still supplies layout params.
        View root = inflater.inflate(LayoutIds.addressForm, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in a fixed order and stops at the first failure, so a layout lacking
     * several views reports only the earliest one. For example, if both the email input and the
     * footer are absent, the message names addressEmail.
     */
    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below;
        // only a full pass reaches the return inside it.
        missingId: {
            id = ViewIds.addressSave;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.addressFirstName;
            EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = ViewIds.addressLastName;
            EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = ViewIds.addressEmail;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIds.addressStreet;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ViewIds.addressNumber;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = ViewIds.addressComplement;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ViewIds.addressNeighborhood;
            TextInputLayout cpfLayout = ViewBindings.findChildViewById(rootView, id);
            if (cpfLayout == null) {
                break missingId;
            }

            id = ViewIds.addressCity;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = ViewIds.addressZip;
            TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayLayout == null) {
                break missingId;
            }

            id = ViewIds.addressStreetInput;
            EditText editProfileCpf = ViewBindings.findChildViewById(rootView, id);
            if (editProfileCpf == null) {
                break missingId;
            }

            id = ViewIds.addressNumberInput;
            EditText editProfilePhone = ViewBindings.findChildViewById(rootView, id);
            if (editProfilePhone == null) {
                break missingId;
            }

            id = ViewIds.addressComplementInput;
            EditText editProfileBirthday = ViewBindings.findChildViewById(rootView, id);
            if (editProfileBirthday == null) {
                break missingId;
            }

            id = ViewIds.addressFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter == null) {
                break missingId;
            }
            // The footer is bound only after its view is found. Anything thrown from
            // FooterBinding.bind leaves this method directly and bypasses the message below.
            FooterBinding binding_includedFooter = FooterBinding.bind(includedFooter);

            return new AddressFormBinding((ConstraintLayout) rootView, saveButton, firstNameInput,
                    lastNameInput, emailInput, nameLayout, lastNameLayout, emailLayout,
                    cpfLayout, phoneLayout, birthdayLayout, editProfileCpf, editProfilePhone,
                    editProfileBirthday, binding_includedFooter);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
