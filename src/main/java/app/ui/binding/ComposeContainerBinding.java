/*
 * Wraps a layout whose root is itself a ComposeView and that has no child views to look up. bind
 * therefore only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import app.legacy.LayoutIds;

public final class ComposeContainerBinding implements ViewBinding {
    private final ComposeView rootView;

    private ComposeContainerBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the ComposeView root is what bind receives. attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.composeContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeContainerBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is the only NullPointerException
        // path, and it uses the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a ComposeView.
        return new ComposeContainerBinding((ComposeView) rootView);
    }
}
