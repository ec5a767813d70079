/*
 * Binds a layout of two text views and an image, rooted in a ConstraintLayout, to typed fields.
 * inflate builds it from LayoutIds.item_text_image and passes the root to bind. bind finds the
 * primary text, icon and secondary text in that order and throws, naming the first one absent;
 * otherwise it returns a binding with all three set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ItemTextImageBinding implements ViewBinding {
    /**
     * Private and final; getRoot returns it as a ConstraintLayout so callers do not cast.
     */
    private final ConstraintLayout root;

    public final TextView primaryText;

    public final ImageView icon;

    public final TextView secondaryText;

    private ItemTextImageBinding(ConstraintLayout root, TextView primaryText, ImageView icon,
                                 TextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.icon = icon;
        this.secondaryText = secondaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTextImageBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so only when attachToParent is true, and
        // then a null parent throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.item_text_image, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextImageBinding bind(View rootView) {
        // Tracks the current lookup. With primary_text found and icon absent, id is ViewIds.icon
        // at the break, so the message names icon and secondary_text is never searched.
        int id;
        // A missing child breaks out of the block so its resource name can be reported.
        missingId: {
            id = ViewIds.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, ViewIds.primary_text);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.icon);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, ViewIds.secondary_text);
            if (secondaryText == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // ConstraintLayout throws a ClassCastException here.
            return new ItemTextImageBinding((ConstraintLayout) rootView, primaryText, icon,
                    secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
