/*
 * Binds a chip group layout: a LinearLayout root holding a title TextView and a Material
 * ChipGroup. inflate creates the layout from LayoutIds.chipGroup. bind finds the title first, then
 * the group, and raises a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class ChipGroupBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final ChipGroup chipGroup;

    private ChipGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull ChipGroup chipGroup) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the new root. addView follows only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(LayoutIds.chipGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipGroupBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // If both children were absent, only chipTitle would be reported, because it is checked
        // first.
        missingId: {
            id = ViewIds.chipTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ChipGroupBinding((LinearLayout) rootView, titleText, chipGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
