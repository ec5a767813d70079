/*
 * Holds typed references to the four child views of one notification row and to its
 * ConstraintLayout root, so callers read fields instead of looking views up. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up the children in a fixed
 * order and builds the object only when each one is found; otherwise it throws, naming the first
 * missing id.
 */
package app.ui.binding;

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
 * Binding for the notification_item layout: its root and notificationIcon, notificationTitle, notificationMessage, notificationDate.
 */
public final class NotificationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final TextView notificationMessage;

    @NonNull
    public final TextView notificationDate;

    /**
     * Private, so every instance comes from bind, after each view has passed its null check.
     */
    private NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView notificationIcon, @NonNull TextView notificationTitle, @NonNull TextView notificationMessage, @NonNull TextView notificationDate) {
        this.rootView = rootView;
        this.notificationIcon = notificationIcon;
        this.notificationTitle = notificationTitle;
        this.notificationMessage = notificationMessage;
        this.notificationDate = notificationDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets parent supply the root's layout params without adding the
        // root to it. The add happens below only on request, so attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(LayoutIds.notificationItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // The lookups run in the order written, so when several views are absent the message names
        // the first one checked. For example, a row lacking both the title and the date reports
        // the title.
        missingId: {
            id = ViewIds.notificationIcon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = ViewIds.notificationTitle;
            TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = ViewIds.notificationMessage;
            TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (notificationMessage == null) {
                break missingId;
            }

            id = ViewIds.notificationDate;
            TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
            if (notificationDate == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new NotificationItemBinding((ConstraintLayout) rootView, notificationIcon, notificationTitle, notificationMessage, notificationDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
