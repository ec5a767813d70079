/*
 * Binds a header made of two text views. Because the layout is merged into a caller's container,
 * inflate needs a parent and returns a binding whose root is that parent. bind instead takes any
 * view and checks that both text views exist below it, primary first, so the exception names
 * primaryText when both are absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the opening_hours_header layout: its root and primaryText, secondaryText.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private HeaderBinding(@NonNull View rootView, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent and no attach flag, the inflater adds the merged views straight
        // to parent; there is no detached form of inflate.
        inflater.inflate(LayoutIds.openingHoursHeader, parent);
        return bind(parent);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // rootView is kept as given, with no cast, so any view holding both text views is
            // accepted.
            return new HeaderBinding(rootView, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
