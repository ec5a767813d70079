/*
 * Gives typed references to the two icons and two texts of the included header layout plus its
 * ConstraintLayout root. The inflate methods inflate that layout and pass the root to bind, which
 * can also take a root inflated elsewhere. bind looks up iconOne, iconTwo, textOne and textTwo in
 * that order and builds the object only if all four are present. On the first miss it throws,
 * naming that id.
 */
package app.ui.binding;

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
 * Binding for the included_header layout: its root and iconOne, iconTwo, textOne, textTwo.
 */
public final class IncludedHeaderBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Private, so only bind creates instances, after all four lookups succeed.
     */
    private IncludedHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; the root has no container layout params until it is added
     * somewhere.
     */
    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false makes inflate return the header's root instead of parent; a non-null parent
        // still supplies layout params, and attachToParent true requires one.
        View root = inflater.inflate(LayoutIds.includedHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of lookups decides which id is reported: with iconTwo and textTwo both absent, the
     * message names iconTwo. A view of the wrong class under an id throws ClassCastException at
     * its assignment rather than the missing-view message.
     */
    @NonNull
    public static IncludedHeaderBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ViewIds.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = ViewIds.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // The root's type is not checked first, so this cast throws ClassCastException if it
            // is not a ConstraintLayout.
            return new IncludedHeaderBinding((ConstraintLayout) rootView, iconOne, iconTwo, textOne, textTwo);
        }
        // Only a break reaches here, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
