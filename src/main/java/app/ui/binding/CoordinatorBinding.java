/*
 * Binds a layout with a CoordinatorLayout root and a single required FrameLayout content area.
 * Both inflate overloads create the layout from LayoutIds.coordinator and pass its root to bind.
 * bind looks up the frame and only then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class CoordinatorBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout contentFrame;

    private CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment, so no container layout params are
     * applied.
     */
    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the coordinator root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.coordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        // With only one child there is no labelled block: the lookup and its failure message sit
        // together here.
        int id = ViewIds.coordinatorContent;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            // The message carries the resource name of coordinatorContent; getResourceName throws
            // Resources.NotFoundException if that id has no name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs after the frame is found, so a root that is not a CoordinatorLayout
        // throws ClassCastException only at this point.
        return new CoordinatorBinding((CoordinatorLayout) rootView, contentFrame);
    }
}
