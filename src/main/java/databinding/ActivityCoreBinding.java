/*
 * Wraps the activity_core view tree so callers get its root and fragment container as typed fields
 * instead of looking them up by id. Both inflate overloads funnel into bind, the single place that
 * resolves and checks the child view. A binding object exists only after that lookup succeeds, so
 * its fields are never null afterwards.
 */
package databinding;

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
 * Binding for the activity_core layout: its root and fragmentContainer.
 */
public final class ActivityCoreBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityCoreBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed so the inflater can build layout params for the root from it, but
        // attaching is left to the next step; with attachToParent true, parent must not be null or
        // addView fails.
        View root = inflater.inflate(LayoutIds.activityCore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoreBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The view handed to bind must itself be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            return new ActivityCoreBinding((CoordinatorLayout) rootView, fragmentContainer);
        }
        // Turns the numeric id into its resource name, so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
