/*
 * Exposes the children of the menu layout as a ViewBinding: four buttons, a title label, an icon
 * and an inner ConstraintLayout, all under a ConstraintLayout root. inflate produces the view from
 * LayoutIds.menu and hands it to bind. bind finds all seven children by ViewIds constants before
 * calling the private constructor, and otherwise throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class MenuBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Button firstButton, secondButton, thirdButton, fourthButton;
    public final TextView titleLabel;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    private MenuBinding(ConstraintLayout root, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, TextView titleLabel, ImageView iconView, ConstraintLayout contentLayout)
    {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.titleLabel = titleLabel;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }
    /**
     * Lookups run in button order, then title, icon and content layout, and id always carries the
     * ID of the lookup in progress. For example, if all four buttons are found but menuTitleLabel
     * is missing, that is the ID reported.
     */
    public static MenuBinding bind(View view) {
        int id = ViewIds.menuFirstButton;
        // The explicit (Button) casts give the same result as the generic inference used for the
        // later lookups; either way, a child of another class throws ClassCastException.
        Button firstButton = (Button) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ViewIds.menuSecondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ViewIds.menuThirdButton;
                Button thirdButton = (Button) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = ViewIds.menuFourthButton;
                    Button fourthButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        id = ViewIds.menuTitleLabel;
                        TextView titleLabel = ViewBindings.findChildViewById(view, id);
                        if (titleLabel != null) {
                            id = ViewIds.menuIconView;
                            ImageView iconView = ViewBindings.findChildViewById(view, id);
                            if (iconView != null) {
                                id = ViewIds.menuContentLayout;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    // contentLayout is a separate ConstraintLayout found below the
                                    // root, distinct from the root that the cast here produces.
                                    return new MenuBinding((ConstraintLayout) view, firstButton, secondButton, thirdButton,fourthButton, titleLabel, iconView, contentLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is named, and getResourceName formats it as
        // package:type/entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public static MenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the menu layout itself. Attaching to parent,
        // if requested, is done by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    @Override public ConstraintLayout getRoot() { return root; }
}
