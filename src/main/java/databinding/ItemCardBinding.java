/*
 * Binds a list item whose root is a LinearLayout holding one checkbox. The inflate methods build
 * the layout and pass the new root to bind, which finds the checkbox below the root or throws with
 * its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the payment_method_item layout: its root and itemCardCheckBox.
 */
public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox itemCardCheckBox;

    private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemCardCheckBox) {
        this.rootView = rootView;
        this.itemCardCheckBox = itemCardCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.paymentMethodItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            // There is only one lookup, so when the block is left early id always equals
            // ViewIds.itemCardCheckBox.
            id = ViewIds.itemCardCheckBox;
            CheckBox itemCardCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (itemCardCheckBox == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; the checkbox is searched among its
            // descendants, not the root itself.
            return new ItemCardBinding((LinearLayout) rootView, itemCardCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
