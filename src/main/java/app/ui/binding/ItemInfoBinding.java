/*
 * Binds an info item layout inflated directly into a caller-supplied parent. inflate attaches the
 * layout's views to parent and binds against parent, so the binding's root is that parent. bind
 * finds an AppCompatImageView icon, a title and a subtitle in that order and throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * The root is typed as plain View because inflate binds whatever parent it inflated into.
 */
public final class ItemInfoBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    private ItemInfoBinding(@NonNull View rootView, @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // parent receives the inflated views and becomes the root, so it cannot be absent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root in the two-argument inflate means the views are attached to parent; the
        // returned view is not kept.
        inflater.inflate(LayoutIds.itemInfo, parent);
        // Binds against parent, so the lookups cover all of parent's descendants, not only the
        // views just added.
        return bind(parent);
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // If several children are absent, only the earliest in this order, starting with
        // itemInfoIcon, is reported.
        missingId: {
            id = ViewIds.itemInfoIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.itemInfoTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.itemInfoSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // No cast is applied to rootView, since the field accepts any View.
            return new ItemInfoBinding(rootView, iconImage, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
