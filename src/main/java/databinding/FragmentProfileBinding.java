/*
 * Gives typed access to the views of one inflated profile layout. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which looks up the footer and then the compose view below the root, and fails
 * with an exception naming the first one it cannot find. The footer view is wrapped in its own
 * FooterBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import br.com.jalvirel.gastro.modules.bridge.ui.LegacyComposeView;
import app.ui.binding.FooterBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the fragment_profile layout: its root and footer, composeView.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FooterBinding footer;

    @NonNull
    public final LegacyComposeView composeView;

    private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull FooterBinding footer, @NonNull LegacyComposeView composeView) {
        this.rootView = rootView;
        this.footer = footer;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent but attach false, so the new root takes its layout params from
        // parent without being added; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.fragmentProfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            FooterBinding footer = FooterBinding.bind(footerView);

            id = ViewIds.composeView;
            LegacyComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // both lookups succeed.
            return new FragmentProfileBinding((LinearLayout) rootView, footer, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
