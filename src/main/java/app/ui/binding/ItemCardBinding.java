/*
 * Binds an item card layout that is inflated directly into a caller-supplied parent rather than
 * returned as its own root. inflate attaches the layout's views to parent and then binds against
 * parent itself, so getRoot returns that parent. bind looks up a title, an icon, a spacer view and
 * a value text in that order. It throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * The root is typed as View because inflate binds whatever parent received the layout.
 */
public final class ItemCardBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final View spacer;

    public final TextView valueText;

    private ItemCardBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull View spacer, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // parent becomes the binding's root and receives the inflated views, so without it there
        // is nothing to bind to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null, so the card's
        // views become children of parent; the returned view is not kept.
        inflater.inflate(LayoutIds.itemCard, parent);
        // The binding's root is parent, not the card, so bind searches every descendant of parent,
        // including views that were already there. Calling this again on the same parent adds the
        // views a second time.
        return bind(parent);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.itemCardTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.itemCardIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The field called spacer is the view found under ViewIds.itemCardDivider.
            id = ViewIds.itemCardDivider;
            // spacer only has to be some View, so no narrower type is imposed on it.
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ViewIds.itemCardValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView is passed through uncast, so any View type works as the root.
            return new ItemCardBinding(rootView, titleText, iconImage, spacer, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
