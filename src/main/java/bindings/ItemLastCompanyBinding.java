/*
 * Binds the recent-company item layout: the company image, an overlay view, a closed label and the
 * name text under a ConstraintLayout root. inflate produces the view tree and bind validates it.
 * bind returns a binding when all four children are found by id, and otherwise throws with the
 * resource name of the first one that is not.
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
 * Binding for the item_last_company layout: its root and companyIMG, overlay, closedLabel, tvCompanyName.
 */
public final class ItemLastCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView companyIMG;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView closedLabel;

    @NonNull
    public final TextView tvCompanyName;

    private ItemLastCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView companyIMG, @NonNull View overlay, @NonNull TextView closedLabel, @NonNull TextView tvCompanyName) {
        this.rootView = rootView;
        this.companyIMG = companyIMG;
        this.overlay = overlay;
        this.closedLabel = closedLabel;
        this.tvCompanyName = tvCompanyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLastCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLastCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attaching happens in the next step when requested,
        // and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.itemLastCompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLastCompanyBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // The order decides the reported id: with both overlay and tvCompanyName absent, the
        // message names overlay, which is checked second.
        missingId: {
            id = ViewIds.companyIMG;
            ImageView companyIMG = ViewBindings.findChildViewById(rootView, id);
            if (companyIMG == null) {
                break missingId;
            }

            id = ViewIds.overlay;
            // overlay is a plain View, so any view class under that id is accepted.
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = ViewIds.closedLabel;
            TextView closedLabel = ViewBindings.findChildViewById(rootView, id);
            if (closedLabel == null) {
                break missingId;
            }

            id = ViewIds.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemLastCompanyBinding((ConstraintLayout) rootView, companyIMG, overlay, closedLabel, tvCompanyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
