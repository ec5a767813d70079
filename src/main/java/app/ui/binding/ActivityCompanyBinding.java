/*
 * inflate builds the layout from LayoutIds.activityCompany and passes the root to bind. bind looks
 * up the two required children by their ViewIds and throws if either is absent. The toolbar child
 * is wrapped in its own HeaderBinding, so its views are reached through toolbarLayout rather than
 * through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the activity_company layout: its root and toolbarLayout, companyFragmentContainer.
 */
public final class ActivityCompanyBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final HeaderBinding toolbarLayout;

    @NonNull
    public final FrameLayout companyFragmentContainer;

    /**
     * Only bind calls this, after every child has been found.
     */
    private ActivityCompanyBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding toolbarLayout, @NonNull FrameLayout companyFragmentContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.companyFragmentContainer = companyFragmentContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view by hand lets parent supply layout params
        // without attaching. When attachToParent is true, parent must not be null, since addView
        // is called on it.
        View root = inflater.inflate(LayoutIds.activityCompany, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // A missing view breaks out of this labelled block, so the return inside it is reached
        // only when both lookups succeed.
        missingId: {
            id = ViewIds.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            HeaderBinding toolbarLayout = HeaderBinding.bind(toolbarLayoutView);

            id = ViewIds.companyFragmentContainer;
            FrameLayout companyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (companyFragmentContainer == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityCompanyBinding((CoordinatorLayout) rootView, toolbarLayout, companyFragmentContainer);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view's id as it appears in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
