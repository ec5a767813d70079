/*
 * Binds the company type item layout: an image, a label and a selection view under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds the three children by id
 * in order and builds the binding, or throws with the resource name of the first missing child.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the item_company_types layout: its root and imgCompanyTypes, txtCompanyTypes, viewSelected.
 */
public final class ItemCompanyTypesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCompanyTypes;

    @NonNull
    public final TextView txtCompanyTypes;

    @NonNull
    public final View viewSelected;

    private ItemCompanyTypesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCompanyTypes, @NonNull TextView txtCompanyTypes, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.imgCompanyTypes = imgCompanyTypes;
        this.txtCompanyTypes = txtCompanyTypes;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout params. The root joins parent below when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemCompanyTypes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyTypesBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // The lookups run image, label, then selection view, so a layout missing both the label
        // and the selection view reports the label.
        missingId: {
            id = ViewIds.imgCompanyTypes;
            ImageView imgCompanyTypes = ViewBindings.findChildViewById(rootView, id);
            if (imgCompanyTypes == null) {
                break missingId;
            }

            id = ViewIds.txtCompanyTypes;
            TextView txtCompanyTypes = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyTypes == null) {
                break missingId;
            }

            id = ViewIds.viewSelected;
            // viewSelected is a plain View, so its id may sit on any view class.
            View viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new ItemCompanyTypesBinding((ConstraintLayout) rootView, imgCompanyTypes, txtCompanyTypes, viewSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
