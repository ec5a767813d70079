/*
 * Gives typed access to the image and text of the badge layout. Because the layout has no root
 * element of its own, the binding takes the caller's parent as its root and can only be inflated
 * into an existing parent. bind looks up the two children in turn and either returns a binding
 * holding both or throws naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the badge layout: its root and badgeImage, badgeText.
 */
public final class BadgeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView badgeText;

    private BadgeBinding(@NonNull View rootView, @NonNull ImageView badgeImage, @NonNull TextView badgeText) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's root is a merge tag: its views are added to parent, which becomes the root.
     */
    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent and no attach flag, the inflater adds the layout's views to
        // parent right away; bind then searches parent, which may also hold other children.
        inflater.inflate(LayoutIds.badge, parent);
        return bind(parent);
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // Reached only when badgeImage was found, so if both are missing only badgeImage is
            // reported.
            id = ViewIds.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            return new BadgeBinding(rootView, badgeImage, badgeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
