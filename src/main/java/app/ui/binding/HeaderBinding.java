/*
 * Wraps the header include layout: an AppBarLayout root with one required toolbar child. An
 * inflate method inflates the layout and hands its root to bind. bind looks up the toolbar by id
 * and either returns the binding or throws, naming the missing id by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the header_include layout: its root and toolbar.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; bind is the only caller and passes a toolbar it has already checked for null.
     */
    private HeaderBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the AppBarLayout root rather than parent; it
        // is attached below only when asked, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.headerInclude, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated header root; the toolbar is the single required child.
     */
    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast without a check, so a root of another type throws
            // ClassCastException.
            return new HeaderBinding((AppBarLayout) rootView, toolbar);
        }
        // Reached only when the toolbar is missing; the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
