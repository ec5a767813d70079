/*
 * Gives typed access to the custom_step layout's icon, title, subtitle and line view. The layout
 * is a merge, so the binding's root is whatever parent the views were inflated into, and there is
 * no inflate overload without a parent. bind resolves the four children one after another and
 * either returns a binding with all four or throws naming the first one missing.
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
 * Binding for the custom_step layout: its root and stepIcon, stepTitle, stepSubtitle, stepViewLine.
 */
public final class CustomStepBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView stepIcon;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final TextView stepSubtitle;

    @NonNull
    public final View stepViewLine;

    private CustomStepBinding(@NonNull View rootView, @NonNull ImageView stepIcon, @NonNull TextView stepTitle, @NonNull TextView stepSubtitle, @NonNull View stepViewLine) {
        this.rootView = rootView;
        this.stepIcon = stepIcon;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
        this.stepViewLine = stepViewLine;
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
    public static CustomStepBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Adds the layout's views straight into parent, next to any children parent already has.
        inflater.inflate(LayoutIds.customStep, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomStepBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            // The ViewIds names use underscores, unlike the field names; renaming a field does not
            // change which view is looked up.
            id = ViewIds.step_icon;
            ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepIcon == null) {
                break missingId;
            }

            id = ViewIds.step_title;
            TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
            if (stepTitle == null) {
                break missingId;
            }

            id = ViewIds.step_subtitle;
            TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (stepSubtitle == null) {
                break missingId;
            }

            // stepViewLine is typed as a plain View, so a view of any type carrying this id is
            // accepted.
            id = ViewIds.step_view_line;
            View stepViewLine = ViewBindings.findChildViewById(rootView, id);
            if (stepViewLine == null) {
                break missingId;
            }

            // Unlike the other bindings here, no cast is made, so whatever view is passed in is
            // kept as the root as given.
            return new CustomStepBinding(rootView, stepIcon, stepTitle, stepSubtitle, stepViewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
