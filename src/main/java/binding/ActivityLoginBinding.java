/*
 * Binds the login screen layout: a container frame, four login buttons and the terms text, under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind fetches the six
 * children by id in a fixed order and returns the binding only if all of them exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

/**
 * Binding for the activity_login layout: its root and container, btEmailLogin, btGoogleLogin, btFacebookLogin, btnGuest, tvTermsAndPrivacy.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button btEmailLogin;

    @NonNull
    public final Button btGoogleLogin;

    @NonNull
    public final Button btFacebookLogin;

    @NonNull
    public final Button btnGuest;

    @NonNull
    public final TextView tvTermsAndPrivacy;

    /**
     * Private: bind is the only caller, once each of the six views has been found.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull Button btEmailLogin, @NonNull Button btGoogleLogin, @NonNull Button btFacebookLogin, @NonNull Button btnGuest, @NonNull TextView tvTermsAndPrivacy) {
        this.rootView = rootView;
        this.container = container;
        this.btEmailLogin = btEmailLogin;
        this.btGoogleLogin = btGoogleLogin;
        this.btFacebookLogin = btFacebookLogin;
        this.btnGuest = btnGuest;
        this.tvTermsAndPrivacy = tvTermsAndPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false makes parent only the source of the root's layout params. The
        // addView below attaches the root when requested, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.activityLogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        // The order matters for the message. If btGoogleLogin and tvTermsAndPrivacy are both
        // absent, id still holds btGoogleLogin's id when the block is left, so that is the name
        // reported.
        missingId: {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.btEmailLogin;
            Button btEmailLogin = ViewBindings.findChildViewById(rootView, id);
            if (btEmailLogin == null) {
                break missingId;
            }

            id = ViewIds.btGoogleLogin;
            Button btGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btGoogleLogin == null) {
                break missingId;
            }

            id = ViewIds.btFacebookLogin;
            Button btFacebookLogin = ViewBindings.findChildViewById(rootView, id);
            if (btFacebookLogin == null) {
                break missingId;
            }

            id = ViewIds.btnGuest;
            Button btnGuest = ViewBindings.findChildViewById(rootView, id);
            if (btnGuest == null) {
                break missingId;
            }

            id = ViewIds.tvTermsAndPrivacy;
            TextView tvTermsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndPrivacy == null) {
                break missingId;
            }

            // All six views exist here. The cast needs the root to be a ConstraintLayout and
            // throws ClassCastException otherwise.
            return new ActivityLoginBinding((ConstraintLayout) rootView, container, btEmailLogin, btGoogleLogin, btFacebookLogin, btnGuest, tvTermsAndPrivacy);
        }
        // The numeric id becomes its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
