/*
 * Gives typed access to the custom_buttom_details layout, a ConstraintLayout root holding an icon
 * image and two text views, named as title and subtitle. Inflating through either overload ends in
 * bind, which resolves the three children in a fixed order and builds the binding only when all of
 * them exist. On the first lookup that comes back empty, bind leaves the labeled block with id
 * still set to that view's id, and the exception reports its resource name.
 */
package databinding;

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
 * Binding for the custom_buttom_details layout: its root and dmCustomIconItem, dmCustomTextViewTitleItem, dmCustomTextViewSubtitleItem.
 */
public final class CustomButtomDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dmCustomIconItem;

    @NonNull
    public final TextView dmCustomTextViewTitleItem;

    @NonNull
    public final TextView dmCustomTextViewSubtitleItem;

    private CustomButtomDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dmCustomIconItem, @NonNull TextView dmCustomTextViewTitleItem, @NonNull TextView dmCustomTextViewSubtitleItem) {
        this.rootView = rootView;
        this.dmCustomIconItem = dmCustomIconItem;
        this.dmCustomTextViewTitleItem = dmCustomTextViewTitleItem;
        this.dmCustomTextViewSubtitleItem = dmCustomTextViewSubtitleItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomButtomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomButtomDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from parent without adding
        // it; the caller's flag decides whether it is added, and adding needs a non-null parent.
        View root = inflater.inflate(LayoutIds.customButtomDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomButtomDetailsBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.dmCustomIconItem;
            ImageView dmCustomIconItem = ViewBindings.findChildViewById(rootView, id);
            if (dmCustomIconItem == null) {
                break missingId;
            }

            // Each lookup overwrites id before searching, so after any break id holds exactly the
            // view that was missing; views after it are not checked.
            id = ViewIds.dmCustomTextViewTitleItem;
            TextView dmCustomTextViewTitleItem = ViewBindings.findChildViewById(rootView, id);
            if (dmCustomTextViewTitleItem == null) {
                break missingId;
            }

            id = ViewIds.dmCustomTextViewSubtitleItem;
            TextView dmCustomTextViewSubtitleItem = ViewBindings.findChildViewById(rootView, id);
            if (dmCustomTextViewSubtitleItem == null) {
                break missingId;
            }

            // Only a ConstraintLayout root can be cast here; calling bind on a view of another
            // type throws ClassCastException.
            return new CustomButtomDetailsBinding((ConstraintLayout) rootView, dmCustomIconItem, dmCustomTextViewTitleItem, dmCustomTextViewSubtitleItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
